package com.base.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面适配器,与ViewPager绑定
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<String> titleList = null;
    private List<Integer> iconIdList = null;
    private List<Fragment> fragments = null;
    private Context context;

    public TabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        fragments = new ArrayList<Fragment>();
        titleList = new ArrayList<>();
        iconIdList = new ArrayList<>();
    }

    public void addTab(String title,int iconId, View newView){
        titleList.add(title);
        iconIdList.add(iconId);
        fragments.add(TabFragment.createFragment(newView));
    }

    public void addTab(int titleId, int iconId, View newView){
        if(null != context){
            titleList.add(context.getString(titleId));
        }
        iconIdList.add(iconId);
        fragments.add(TabFragment.createFragment(newView));
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }

    /**
     * 设置自定义view到tab栏
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_button_bottom, null);
        TextView txt_title = (TextView) view.findViewById(R.id.textLabel);
        txt_title.setText(getPageTitle(position));
        ImageView img_title = (ImageView) view.findViewById(R.id.imageButton);
        img_title.setImageResource(getIcon(position));

        return view;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if ((titleList == null&&titleList.size()==0) ||position>=titleList.size()) {
            return "";
        }
        return titleList.get(position);
    }

    public Integer getIcon(int position) {
        if ((iconIdList == null&&iconIdList.size()==0) ||position>=iconIdList.size()) {
            return -1;
        }
        return iconIdList.get(position);
    }

}
