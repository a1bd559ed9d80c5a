/*
 * Subclasses the AndroidX FileProvider unchanged, inheriting all of its behavior.
 */
package com.lordelin.app.yangyangyingshi.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
