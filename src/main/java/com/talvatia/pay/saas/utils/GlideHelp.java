/*
 * Hands out a Glide request manager tied to the application object rather than to any screen.
 */
package com.talvatia.pay.saas.utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talvatia.pay.saas.CustomApplicaiton;

public final class GlideHelp {

    public static RequestManager requestManager(){
      return   Glide.with(CustomApplicaiton.applicaiton);
    }

}
