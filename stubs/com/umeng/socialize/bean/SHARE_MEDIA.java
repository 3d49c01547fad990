// Stand-in for Umeng Share (com.umeng.socialize.bean.SHARE_MEDIA), not served here: the platforms the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
