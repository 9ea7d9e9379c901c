/*
 * Shows a list of page views as an endless pager. getCount reports Integer.MAX_VALUE and
 * instantiateItem maps each page number onto the list by modulo. It attaches that entry's view,
 * copies the entry's id, type, title and webUrl into view tags, and returns the view. A shared
 * click listener reads those tags back and passes them to CircularPointInter. destroyItem leaves
 * views attached, so the same view objects are reused across page numbers.
 */
package com.zy.circularviewpage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.Map;

public
class BannerAdapter extends PagerAdapter {
    private Context context;
    private CircularPointInter circularPointInter;
    private int flag = 0;

    private int mid = 0;
    //数据源
    private List<Map<String, Object>> list;

    /**
     * Keeps the caller's list by reference. Each entry must map "view" to a View and may carry
     * "id", "type", "title" and "webUrl".
     */
    public BannerAdapter(List<Map<String, Object>> list, Context context, CircularPointInter circularPointInter) {
        this.list = list;
        this.context = context;
        this.circularPointInter = circularPointInter;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // A view that is still attached makes addView throw because it already has a parent;
            // the catch lets that same view be returned for another page number.
            ViewPager vp = (ViewPager) container;
            // 将一个view 对象添加到ViewPager容器中
            vp.addView((View) list.get(position % list.size()).get("view"), 0);
        } catch (Exception e) {

        }
        try {
            int num = 0;
            // With an empty list the modulo is skipped and list.get(0) throws, so the catch falls
            // through to returning the container.
            if (list.size() != 0) {
                num = position % list.size();
            }
            // 取出该位置的view
            View imageView = (View) list.get(num).get("view");
            // 保存条目数据到tag
            imageView.setTag(list.get(num).get("id") == null ? "" : list.get(num).get("id"));
            imageView.setTag(R.id.id_temp, list.get(num).get("type") == null ? "" : list.get(num).get("type"));
            imageView.setTag(R.id.id_temp2, list.get(num).get("title") == null ? "" : list.get(num).get("title"));
            imageView.setTag(R.id.id_temp3, list.get(num).get("webUrl") == null ? "" : list.get(num).get("webUrl"));
            // 为图片添加点击事件监听器
            imageView.setOnClickListener(imageListener);

            // 将该条目返回
            return imageView;
        } catch (Exception e) {
        }
        return container;
    }

    /**
     * viewPage的点击Listener
     */
    private View.OnClickListener imageListener = new View.OnClickListener() {
        // None of these tags is null here, because instantiateItem stores "" for each missing
        // value, so toString cannot fail on them.
        public void onClick(View v) {
            if (circularPointInter != null) {
                circularPointInter.circularPointInter(v.getTag().toString(),v.getTag(R.id.id_temp).toString(),v.getTag(R.id.id_temp2).toString(),v.getTag(R.id.id_temp3).toString());
            }
        }
    };

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        // With this effectively endless count, positions wrap onto the list by modulo in
        // instantiateItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
