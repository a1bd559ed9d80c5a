/*
 * Reuses Umeng's share callback activity unchanged, adding no behaviour of its own.
 */
package com.lordelin.app.yangyangyingshi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
