package com.base.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class TabFragment extends Fragment {

    private int viewID = -1;
    private View view = null;

    public void setViewID(int viewID){
        this.viewID = viewID;
    }

    public static TabFragment createFragment(int viewID){
        TabFragment fragment = new TabFragment();
        fragment.setViewID(viewID);
        return fragment;
    }

    public static TabFragment createFragment(View view){
        TabFragment fragment = new TabFragment();
        fragment.view = view;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        if (view != null){
            return view;
        }

        if (viewID != -1){
            return inflater.inflate(viewID, container, false);
        }
        return null;
    }
}
