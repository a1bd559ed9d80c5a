package cn.qqtheme.framework.entity;

/** Stand-in for AndroidPicker's County (not served). */
public class County extends Area {
}
