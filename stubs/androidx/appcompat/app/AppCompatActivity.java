/*
 * Stand-in for androidx.appcompat's AppCompatActivity, which can't be built here (its AARs don't
 * resolve as they come, and its resources need a newer framework than aapt has): a plain Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {}
