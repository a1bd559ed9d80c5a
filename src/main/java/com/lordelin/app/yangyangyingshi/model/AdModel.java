/*
 * Plain holder for one advert's image, title, link, description and hide value, all public
 * strings.
 */
package com.lordelin.app.yangyangyingshi.model;

public class AdModel {
    public String ad_img;
    public String ad_title;
    public String ad_url;
    public String ad_decs;
    public String ad_hide;

    /**
     * The parameters come in the order img, title, url, decs, hide, with decs before hide.
     */
    public AdModel(String mad_img,String mad_title,String mad_url,String mad_decs,String mad_hide) {
        this.ad_img=mad_img;
        this.ad_title=mad_title;
        this.ad_url=mad_url;
        this.ad_hide=mad_hide;
        this.ad_decs=mad_decs;
    }
}
