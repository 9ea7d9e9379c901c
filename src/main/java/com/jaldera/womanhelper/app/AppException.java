/*
 * Wraps lower-level failures in one checked exception tagged with a byte category and an int code,
 * and also acts as the process-wide uncaught-exception handler. Static factories such as io and
 * network sort a caught exception into a category by its class. makeToast turns that category into
 * a short localized message. The instance from getAppExceptionHandler keeps the default handler
 * current when it was built, and because handleException returns false it passes each crash on to
 * that handler. saveErrorLog appends stack traces to a text file on external storage.
 */
package com.jaldera.womanhelper.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import com.jaldera.womanhelper.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Date;

/**
 * 异常处理类
 */
public class AppException extends Exception implements Thread.UncaughtExceptionHandler {
	
	//系统默认的UncaughtException处理类 
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /** 是否开启调试*/
    private final static boolean Debug = false;
	
	  /** http请求出错*/
    public final static byte TYPE_HTTP_CODE = 0x03;
    /** http响应出错 */
    public final static byte TYPE_HTTP_ERROR = 0x04;
    /** socket 异常*/
    public final static byte TYPE_SOCKET = 0x02;
    /** 网络异常*/
    public final static byte TYPE_NETWORK = 0x01;
    /** xml解析异常*/
    public final static byte TYPE_XML = 0x05;
    /** IO异常*/
    public final static byte TYPE_IO = 0x06;
    /** 运行时异常*/
    public final static byte TYPE_RUN = 0x07;
    /** WebService接口异常*/
    public final static byte TYPE_SOAP = 0x08;
    /** URL异常*/
    public final static byte TYPE_URL = 0x09;
    /** 网络传输协议异常*/
    public final static byte TYPE_PROTOCOL = 0x010;
    /** URL编码异常*/
    public final static byte TYPE_UNSUPPORTEDENCODING =0x011;
    /** 空指针异常 **/
    public final static byte TYPE_NULLPOINTEREXCEPTION =0x012;
    /** IndexOutOfBoundsException **/
    public final static byte TYPE_STRINGINDEXOUTOFBOUNDSEXCEPTION =0x013;
    //类型
    private byte type;
    //错误码
    private int code;
   
    /**
     * Only getAppExceptionHandler calls this; it stores whichever default handler is current at
     * this moment, and uncaughtException later falls back to that one. type and code stay 0 here.
     */
    private AppException(){
    	mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler(); 
        
    }
    
    /**
     * Every static factory goes through here; excp becomes the cause and may be null, as http(int)
     * passes.
     */
    private AppException(byte type, int code, Exception excp) {
        super(excp);
        this.type = type;
        this.code = code;
    }
    
    /**
     * 获取错误码
     * @return
     */
    public int getCode(){
    	return this.code;
    }
    
    /**
     * 获取异常类型ID
     * @return
     */
    public int getType(){
    	// Widens the byte category to int so it can be matched against the TYPE_ constants in
    	// makeToast.
    	return this.type;
    }
    
    /**
     * 通知异常
     * @param context
     */
    public void makeToast(Context context){
    	
    	// Only the HTTP code, HTTP error, socket, network, XML, IO and run categories produce a
    	// toast; the URL, protocol, encoding, null-pointer and string-index categories fall
    	// through the switch and show nothing.
    	switch (this.getType()) {
		case TYPE_HTTP_CODE:
			// The status code is formatted into the string resource, so http(404) passes 404 as
			// the argument of http_status_code_error.
			Toast.makeText(context, context.getString(R.string.http_status_code_error,
					this.getCode()), Toast.LENGTH_SHORT).show();
			break;
		case TYPE_HTTP_ERROR:
			Toast.makeText(context, R.string.http_exception_error, Toast.LENGTH_SHORT).show();
			break;
		case TYPE_SOCKET:
			Toast.makeText(context, R.string.socket_exception_error, Toast.LENGTH_SHORT).show();
			break;
		case TYPE_NETWORK:
			Toast.makeText(context, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
			break;
		case TYPE_XML:
			Toast.makeText(context, R.string.xml_parser_failed, Toast.LENGTH_SHORT).show();
			break;
		case TYPE_IO:
			Toast.makeText(context, R.string.io_exception_error, Toast.LENGTH_SHORT).show();
			break;
		case TYPE_RUN:
			Toast.makeText(context, R.string.app_run_code_error, Toast.LENGTH_SHORT).show();
			break;
		}
    }
    
    /**
     * 保存异常日志
     * @param excp
     */
    public void saveErrorLog(Exception excp) {
        FileWriter fw = null;
        PrintWriter pw = null;
        String errorlog = "";
        try {        	
        	// The log goes to /SurepassNews/Log/errorlog.txt under external storage only when that
        	// storage is mounted; otherwise errorlog stays empty and the check below returns
        	// without writing.
        	String state = Environment.getExternalStorageState();     
            if(state.equals(Environment.MEDIA_MOUNTED))   {     
                File file =Environment.getExternalStorageDirectory();  
                errorlog=file.getAbsolutePath()+"/SurepassNews/Log/"; 
                File dir = new File(errorlog);
                if (!dir.exists()){
                    // mkdirs also creates missing parent folders; its result is not checked, so a
                    // failure surfaces when the file is created and is caught below.
                    dir.mkdirs();
                }
                errorlog+="errorlog.txt";
            }
			
			if("".equals(errorlog)){
				return ;
			}
			
	        File file = new File(errorlog);
	        if (!file.exists()) {
				file.createNewFile();
			}
	        // Opening with append true adds each entry to the end of the file, so it grows with
	        // every call.
	        fw = new FileWriter(file, true);
            pw = new PrintWriter(fw);
			// Each entry starts with a dashed separator holding the local time, followed by the
			// full stack trace of excp.
			pw.println("--------------------"+(new Date().toLocaleString())+"---------------------");
			excp.printStackTrace(pw);
        } catch (Exception e) {
            // Any failure while writing, including a null excp reaching printStackTrace, is caught
            // and only printed, so callers get no exception from logging.
            e.printStackTrace();
        }finally{
        	// Closing the PrintWriter also closes the FileWriter beneath it; fw is then closed
        	// again with any IOException ignored.
        	if(pw != null){ pw.close(); }
        	if(fw != null){ try {
				fw.close();
			} catch (IOException e) {
			}
        	}
        }
        
    }
    
    /**
     * http请求异常
     * @param code
     * @return
     */
    public static AppException http(int code){
    	// Carries only the HTTP status code with no cause, so getCause returns null for this
    	// category.
    	return new AppException(TYPE_HTTP_CODE, code, null);
    }
    
    /**
     * For HTTP failures known only by their exception; code is left 0.
     */
    public static AppException http(Exception e){
    	return new AppException(TYPE_HTTP_ERROR, 0, e);
    }
    
    /**
     * socket异常
     * @param e
     * @return
     */
    public static AppException socket(Exception e){
    	return new AppException(TYPE_SOCKET, 0, e);
    }
    
    /**
     * URL异常
     * @param e
     * @return
     */
    public static AppException url(MalformedURLException e){
    	return new AppException(TYPE_URL, 0, e);
    }
    
    /**
     * 传输协议异常
     * @param e
     * @return
     */
    public static AppException protocol(ProtocolException e){
    	return new AppException(TYPE_PROTOCOL, 0, e);
    }
    
    /**
     * URL编码异常
     * @param e
     * @return
     */
    public static AppException unsupportedEncoding(UnsupportedEncodingException e){
    	return new AppException(TYPE_UNSUPPORTEDENCODING, 0, e);
    }
    
    /**
     * 空指针异常
     * @param e
     * @return
     */
    public static AppException nullPointerException(NullPointerException e){
    	return new AppException(TYPE_NULLPOINTEREXCEPTION, 0, e);
    }
    
    /**
     * 字符串越界异常
     * @param e
     * @return
     */
    public static AppException StringIndexOutOfBoundsException(StringIndexOutOfBoundsException e){
    	return new AppException(TYPE_STRINGINDEXOUTOFBOUNDSEXCEPTION, 0, e);
    }
    

   /**
    * IO异常
    * @param e
    * @return
    */
    public static AppException io(Exception e){
    	// UnknownHostException and ConnectException are both IOException subclasses, so they must
    	// be tested before the general IOException branch or they would be reported as TYPE_IO
    	// instead of TYPE_NETWORK.
    	if(e instanceof UnknownHostException || e instanceof ConnectException){
    		return new AppException(TYPE_NETWORK, 0, e);
    	}else{
    		 if(e instanceof IOException){
    			 return new AppException(TYPE_IO, 0, e);
    		 }
    		 // Anything that is not an IOException, for example an IllegalStateException, becomes
    		 // TYPE_RUN.
    		 return run(e);
    	}
    }
    
    /**
     * XML解析异常
     * @param e
     * @return
     */
    public static AppException xml(Exception e){
    	return new AppException(TYPE_XML, 0, e);
    }
    
    /**
     * 网络异常
     * @param e
     * @return
     */
    public static AppException network(Exception e){
    	// ConnectException is a SocketException subclass, so testing it first keeps a refused
    	// connection as TYPE_NETWORK rather than TYPE_SOCKET.
    	if(e instanceof UnknownHostException || e instanceof ConnectException){
    		return new AppException(TYPE_NETWORK, 0, e);
    	}else if(e instanceof HttpRetryException){
            return http(e);
    	}
    	else if(e instanceof SocketException){
            return socket(e);
    	}
    	// Every other exception, like HttpRetryException above, is reported as TYPE_HTTP_ERROR
    	// with code 0.
    	return http(e);
    }
    
    /**
     * 运行时异常
     * @param e
     * @return
     */
    public static AppException run(Exception e){
    	return new AppException(TYPE_RUN, 0, e);
    }
    
    /**
     * Each call returns a new instance, each capturing the default handler current at that moment;
     * the instance can be installed with Thread.setDefaultUncaughtExceptionHandler.
     */
    public static AppException getAppExceptionHandler() {
		return new AppException();
	}

    
    @Override
   	public void uncaughtException(Thread thread, Throwable ex) {
   		 // handleException returns false on every path, so a captured default handler always
   		 // receives the crash; if none was captured the crash ends here.
   		 if (!handleException(ex) && mDefaultHandler != null) {  
	            mDefaultHandler.uncaughtException(thread, ex);  
	        }  
   	}
    
    private boolean handleException(Throwable ex) {  
        if (ex == null) {  
            return false;  
        }
        AppManager appManager = AppManager.getAppManager();
        // With no current activity the crash is not handled here and goes straight to the default
        // handler.
        if(appManager.currentActivity()==null){
        	return false;
        }
        
      // This thread prepares its own Looper and quits it before looping, so the thread ends;
      // returning false afterwards hands the crash on to the default handler.
      new Thread(){
        	public void run() {
        		Looper.prepare();
        		Looper.myLooper().quit();
        		Looper.loop();
			}
		}.start();
        
        // Returning false means this method never claims the crash as handled.
        return false;  
    }
	
	  /** 
     * 获取APP崩溃异常报告 
     *  
     * @param ex 
     * @return 
     */  
    private String getCrashReport(Context context, Throwable ex) {  
        PackageInfo pinfo = ((AppContext)context.getApplicationContext()).getPackageInfo();  
        // Casts the application context to AppContext, then builds a plain-text report: app
        // version name and code, Android release and device model, the exception message, and one
        // stack frame per line.
        StringBuffer exceptionStr = new StringBuffer();  
        exceptionStr.append("Version: " + pinfo.versionName + "("  
                + pinfo.versionCode + ")\n");  
        exceptionStr.append("Android: " + Build.VERSION.RELEASE + "("  
                + Build.MODEL + ")\n");  
        exceptionStr.append("Exception: " + ex.getMessage() + "\n");  
        // Only the top-level throwable's frames are listed; its cause chain is not walked.
        StackTraceElement[] elements = ex.getStackTrace();  
        for (int i = 0; i < elements.length; i++) {  
            exceptionStr.append(elements[i].toString() + "\n");  
        }  
        return exceptionStr.toString();  
    }    
}
