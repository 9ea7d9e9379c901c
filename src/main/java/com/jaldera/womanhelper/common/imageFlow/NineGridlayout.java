/*
 * Lays out a list of images as a grid of square CustomImageView children. setImagesData is the
 * entry point. It picks rows and columns from the list size, adds or removes children until the
 * child count equals the list size, stores the list, and then calls layoutChildrenView.
 * layoutChildrenView sets this view's height and places each child. onLayout is empty, so children
 * are positioned only inside layoutChildrenView. Cell size comes from a width fixed once in the
 * constructor, not from the measured width.
 */
package com.jaldera.womanhelper.common.imageFlow;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridlayout extends ViewGroup {
    /**
     * Gap in pixels, used both between columns and between rows. Changing it affects only layouts
     * done after the change.
     */
    private int gap = 5;
    private int totalWidth;
    private int columns;
    private int rows;
    private List listData;
    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScreenTools instance = ScreenTools.instance(getContext());
        // Screen width minus 80dp, computed once here. All cell sizes come from this value.
        totalWidth = instance.getScreenWidth()- instance.dip2px(80);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
    private void layoutChildrenView(){
        int childCount = listData.size();
        // Three cells and two gaps always fill totalWidth, whatever the column count. With
        // totalWidth 1000 and gap 5, (1000 - 10) / 3 gives 330 after integer division.
        int singleWidth = (totalWidth - gap * 2) / 3;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // With 2 rows this is 330 * 2 + 5 = 665. getLayoutParams must already return params, which
        // means the view was inflated into or added to a parent before setImagesData.
        layoutParams.height = singleWidth*rows+gap*(rows-1);
        setLayoutParams(layoutParams);
        for (int i = 0; i < childCount; i++) {
            // Child i exists for every list index because setImagesData matched the child count to
            // the list size first.
            CustomImageView childAt = (CustomImageView) getChildAt(i);
            Image image = (Image) listData.get(i);
            childAt.setImageUrl(image.getUrl());
            int[] position = findPosition(i);
            // The column sets x and the row sets y. With 3 columns, index 4 is row 1, column 1, so
            // left and top are both 335.
            int left = position[1] * (singleWidth + gap);
            int top = position[0] * (singleWidth + gap);
            int right = left + singleWidth;
            int bottom = top + singleWidth;
            childAt.layout(left,top,right,bottom);
        }
    }

    /**
     * Scans cells in row-major order and returns {row, column}. An index that matches no cell
     * within rows * columns leaves the result at {0, 0}.
     */
    private int[] findPosition(int childNum) {
        int[] position = new int[2];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if((i * columns + j) == childNum){
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }
        return position;
    }
    //设置间隔大小
    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setImagesData(List<Image> lists) {
        // A null or empty list returns at once and keeps the previous children and data.
        if(lists == null || lists.isEmpty()){
            return;
        }
        // rows and columns must be set before layoutChildrenView, which uses them for height and
        // positions.
        generateChildrenLayout(lists.size());
        int oneChildrenCount = listData == null?0:listData.size();
        int twoChildrenCount =  lists.size();
        if(listData == null){
            for(int i=0;i<lists.size();i++){
                addView(generateImageView(),generateDefaultLayoutParams());
            }
        }else if(oneChildrenCount>twoChildrenCount){
            // Removes the surplus children starting at index twoChildrenCount - 1. Going from 5 to
            // 3 removes indices 2 and 3, which leaves 3 children.
            removeViews(twoChildrenCount-1,oneChildrenCount-twoChildrenCount);
        }else if(oneChildrenCount<twoChildrenCount){
            for(int i=0;i<twoChildrenCount-oneChildrenCount;i++){
                addView(generateImageView(),generateDefaultLayoutParams());
            }
        }
        // The list is replaced only after the counts are compared, because those comparisons need
        // the old size.
        listData = lists;
        layoutChildrenView();
    }

    private void generateChildrenLayout(int length){
        // Sizes 1 to 3 give one row with that many columns. 4 gives 2 by 2. 5 and 6 give 2 by 3. 7
        // or more give 3 by 3.
        if(length<=3){
            rows = 1;
            columns = length;
        }else if(length<=6){
            rows = 2;
            columns = 3;
            if(length==4){
                columns = 2;
            }
        }else{
            rows = 3;
            columns = 3;
        }
    }
    /**
     * Each cell crops its image to fill the square over a light grey background. The click
     * listener does nothing.
     */
    private CustomImageView generateImageView(){
        CustomImageView imageView = new CustomImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        imageView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        return imageView;
    }

}
