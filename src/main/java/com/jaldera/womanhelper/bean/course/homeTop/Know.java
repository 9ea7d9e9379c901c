package com.jaldera.womanhelper.bean.course.homeTop;

/**
 * A knowledge entry of the course home; the app reads none of its keys.
 */
public class Know {
}
