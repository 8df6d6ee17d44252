// Stand-in for the AMap search SDK (not served): an input-suggestion query; the stand-in
// search never reads it.
package com.amap.api.services.help;

public class InputtipsQuery {
    public InputtipsQuery(String keyword, String city) {
    }

    public void setCityLimit(boolean cityLimit) {
    }
}
