package cn.zensaro.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.zensaro.core.log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils {

	public static int computeSampleSize(BitmapFactory.Options options, float scaleRatio, int maxNumOfPixels) {
        Logger.debug(strings[7], strings[4] + scaleRatio + strings[8] + maxNumOfPixels);
		int targetEdge = (int) (maxNumOfPixels * scaleRatio);
        int pixels = (int) Math.pow(targetEdge, 2);
        double w = options.outWidth;
        double h = options.outHeight;

        int initialSize;
        if (pixels == -1) {
            initialSize = 1;
        } else {
            initialSize = (int) Math.ceil(Math.sqrt(w * h / pixels));
        }

        int maxSize;
        if (targetEdge == -1) {
            maxSize = 128;
        } else {
            double lowerBound = Math.floor(w / targetEdge);
            maxSize = (int) Math.min(lowerBound, Math.floor(h / targetEdge));
        }
        int size;
        if (maxSize < initialSize) {
            size = initialSize;
        } else {
            if (pixels == -1 && targetEdge == -1) {
                size = 1;
            } else {
                if (targetEdge == -1) {
                    size = initialSize;
                } else {
                    size = maxSize;
                }
            }
        }

        if (size <= 8) {
            int val = 1;
            while (val < size) {
                val = val << 1;
            }
            size = val;
        } else {
            size = (size + 7) / 8 * 8;
        }
        Logger.debug(strings[7], strings[3] + options.outWidth + strings[5] + options.outHeight);
        Logger.debug(strings[7], strings[6] + size);
        return size;
    }

	public static synchronized Bitmap decodeSampledBitmap(String srcPath, BitmapFactory.Options options, int maxNumOfPixels, float ratio) {
		if (options == null) {
			options = new BitmapFactory.Options();
		}
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		decodeOptions.inSampleSize = computeSampleSize(options, ratio, maxNumOfPixels);
        decodeOptions.outWidth = options.outWidth;
        decodeOptions.outHeight = options.outHeight;
		decodeOptions.inJustDecodeBounds = false;
		Bitmap realBmp = BitmapFactory.decodeFile(srcPath, decodeOptions);
		return realBmp;
	}


	public static synchronized String saveBitmap(String dir, Bitmap bmp, String imageName) {
		return writeBitmapFile(dir, bmp, strings[1], imageName);
	}


	private static synchronized String writeBitmapFile(String dir, Bitmap bmp, String subPath, String bitmapName) {
		if (bmp == null) {
			return null;
		}

		FileOutputStream fos = null;
		String saveDirPath = dir + "" + subPath;
		File dirFile = new File(saveDirPath);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}

		File file = new File(dirFile.getAbsoluteFile() + "" + bitmapName);
		String mBitmapPath = null;
		try {
			file.createNewFile();
			fos = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.PNG, 80, fos);
			fos.flush();
			mBitmapPath = file.getAbsolutePath();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return mBitmapPath;
	}

	public static String saveThumbnail(String srcPath, BitmapFactory.Options options, float ratio, String fileName, String path) {
		Bitmap thumbnail = decodeSampledBitmap(srcPath, options, 150, ratio);
		String picPath = null;
		if (thumbnail != null) {
			picPath = saveTempBitmap(path, thumbnail, fileName);
			thumbnail.recycle();
		}
		return picPath;
	}

	public static synchronized String saveCachedBitmap(String dir, Bitmap bmp, String imageName) {
		return writeBitmapFile(dir, bmp, strings[0], imageName);
	}

	private static synchronized String saveTempBitmap(String dir, Bitmap bmp, String imageName) {
		return writeBitmapFile(dir, bmp, strings[2], imageName);
	}

    private static final String[] strings;
    static {
        String[] s = new String[9];
        s[0] = decode("");
        s[1] = decode("");
        s[2] = decode("");
        s[3] = decode("");
        s[4] = decode("");
        s[5] = decode("");
        s[6] = decode("");
        s[7] = decode("");
        s[8] = decode("");
        strings = s;
    }

    /**
     * Reverses the XOR encoding of the string table; the key cycles through five values.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int k = i % 5;
            chars[i] = (char) (chars[i] ^ (k == 0 ? 113 : k == 1 ? 120 : k == 2 ? 9 : k == 3 ? 74 : 17));
        }
        return new String(chars).intern();
    }

}
