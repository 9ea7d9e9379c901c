/*
 * Glide module whose hooks have empty bodies, so Glide keeps its default options and components.
 * It has both a two-argument and a three-argument registerComponents, and only the latter carries
 * @Override.
 */
package com.jaldera.womanhelper.common.imageLoad;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder glideBuilder) {
    }

    public void registerComponents(Context context, Glide glide) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
