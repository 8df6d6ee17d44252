package com.talvatia.pay.ui.countryPick;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * A country or region with its international calling code. Names are the country's name in the
 * app's current language; flag is the drawable flag_&lt;locale&gt; when the app has one.
 */
public class Country implements Serializable {

    /** Calling code, for example 86. */
    public int code;
    /** Name shown to the user. */
    public String name;
    /** ISO 3166 region code, for example "CN". */
    public String locale;
    /** 1 when a mobile number can be used to sign up in this country, 0 when only e-mail. */
    public int supportPhone;
    /** Flag drawable, 0 when there is none. */
    public int flag;

    public Country(int code, String name, String locale, int supportPhone, int flag) {
        this.code = code;
        this.name = name;
        this.locale = locale;
        this.supportPhone = supportPhone;
        this.flag = flag;
    }

    /**
     * Called when the country list cannot be read.
     */
    public interface ExceptionCallback {
        void onException(Exception e);
    }

    /** Region, calling code, sign-up by phone (1) or by e-mail only (0). */
    private static final Object[][] TABLE = {
            {"CN", 86, 1}, {"HK", 852, 1}, {"MO", 853, 1}, {"TW", 886, 1},
            {"JP", 81, 1}, {"KR", 82, 1}, {"TH", 66, 1}, {"ID", 62, 1},
            {"MY", 60, 1}, {"SG", 65, 1}, {"VN", 84, 1}, {"PH", 63, 0},
            {"KH", 855, 0}, {"LA", 856, 0}, {"MM", 95, 0}, {"BN", 673, 0},
            {"LK", 94, 1}, {"IN", 91, 0}, {"BD", 880, 0}, {"PK", 92, 0},
            {"NP", 977, 0}, {"MN", 976, 0}, {"KZ", 7, 0}, {"UZ", 998, 0},
            {"AE", 971, 0}, {"SA", 966, 0}, {"QA", 974, 0}, {"TR", 90, 0},
            {"IL", 972, 0}, {"RU", 7, 1}, {"HU", 36, 1}, {"GB", 44, 0},
            {"FR", 33, 0}, {"DE", 49, 0}, {"IT", 39, 0}, {"ES", 34, 0},
            {"PT", 351, 0}, {"NL", 31, 0}, {"BE", 32, 0}, {"CH", 41, 0},
            {"AT", 43, 0}, {"SE", 46, 0}, {"NO", 47, 0}, {"DK", 45, 0},
            {"FI", 358, 0}, {"IE", 353, 0}, {"PL", 48, 0}, {"CZ", 420, 0},
            {"GR", 30, 0}, {"RO", 40, 0}, {"UA", 380, 0}, {"US", 1, 1},
            {"CA", 1, 0}, {"MX", 52, 0}, {"BR", 55, 0}, {"AR", 54, 0},
            {"CL", 56, 0}, {"CO", 57, 0}, {"PE", 51, 0}, {"AU", 61, 0},
            {"NZ", 64, 0}, {"ZA", 27, 0}, {"EG", 20, 0}, {"NG", 234, 0},
            {"KE", 254, 0},
    };

    /** Time zones of the table's regions, for getDefaultByTimeZone. */
    private static final Map<String, String> ZONE_TO_REGION = new HashMap<>();

    static {
        String[][] zones = {
                {"Asia/Shanghai", "CN"}, {"Asia/Chongqing", "CN"}, {"Asia/Harbin", "CN"},
                {"Asia/Urumqi", "CN"}, {"Asia/Kashgar", "CN"}, {"PRC", "CN"},
                {"Asia/Hong_Kong", "HK"}, {"Hongkong", "HK"}, {"Asia/Macau", "MO"},
                {"Asia/Taipei", "TW"}, {"Asia/Tokyo", "JP"}, {"Japan", "JP"},
                {"Asia/Seoul", "KR"}, {"Asia/Bangkok", "TH"}, {"Asia/Jakarta", "ID"},
                {"Asia/Makassar", "ID"}, {"Asia/Jayapura", "ID"}, {"Asia/Pontianak", "ID"},
                {"Asia/Kuala_Lumpur", "MY"}, {"Asia/Kuching", "MY"}, {"Asia/Singapore", "SG"},
                {"Asia/Ho_Chi_Minh", "VN"}, {"Asia/Saigon", "VN"}, {"Asia/Manila", "PH"},
                {"Asia/Phnom_Penh", "KH"}, {"Asia/Vientiane", "LA"}, {"Asia/Yangon", "MM"},
                {"Asia/Brunei", "BN"}, {"Asia/Colombo", "LK"}, {"Asia/Kolkata", "IN"},
                {"Asia/Calcutta", "IN"}, {"Asia/Dhaka", "BD"}, {"Asia/Karachi", "PK"},
                {"Asia/Kathmandu", "NP"}, {"Asia/Ulaanbaatar", "MN"}, {"Asia/Almaty", "KZ"},
                {"Asia/Tashkent", "UZ"}, {"Asia/Dubai", "AE"}, {"Asia/Riyadh", "SA"},
                {"Asia/Qatar", "QA"}, {"Europe/Istanbul", "TR"}, {"Asia/Jerusalem", "IL"},
                {"Europe/Moscow", "RU"}, {"Europe/Budapest", "HU"}, {"Europe/London", "GB"},
                {"Europe/Paris", "FR"}, {"Europe/Berlin", "DE"}, {"Europe/Rome", "IT"},
                {"Europe/Madrid", "ES"}, {"Europe/Lisbon", "PT"}, {"Europe/Amsterdam", "NL"},
                {"Europe/Brussels", "BE"}, {"Europe/Zurich", "CH"}, {"Europe/Vienna", "AT"},
                {"Europe/Stockholm", "SE"}, {"Europe/Oslo", "NO"}, {"Europe/Copenhagen", "DK"},
                {"Europe/Helsinki", "FI"}, {"Europe/Dublin", "IE"}, {"Europe/Warsaw", "PL"},
                {"Europe/Prague", "CZ"}, {"Europe/Athens", "GR"}, {"Europe/Bucharest", "RO"},
                {"Europe/Kiev", "UA"}, {"Europe/Kyiv", "UA"}, {"America/New_York", "US"},
                {"America/Chicago", "US"}, {"America/Denver", "US"}, {"America/Los_Angeles", "US"},
                {"America/Phoenix", "US"}, {"America/Anchorage", "US"}, {"Pacific/Honolulu", "US"},
                {"America/Toronto", "CA"}, {"America/Vancouver", "CA"}, {"America/Mexico_City", "MX"},
                {"America/Sao_Paulo", "BR"}, {"America/Argentina/Buenos_Aires", "AR"},
                {"America/Santiago", "CL"}, {"America/Bogota", "CO"}, {"America/Lima", "PE"},
                {"Australia/Sydney", "AU"}, {"Australia/Melbourne", "AU"}, {"Australia/Perth", "AU"},
                {"Australia/Brisbane", "AU"}, {"Pacific/Auckland", "NZ"}, {"Africa/Johannesburg", "ZA"},
                {"Africa/Cairo", "EG"}, {"Africa/Lagos", "NG"}, {"Africa/Nairobi", "KE"},
        };
        for (String[] zone : zones) {
            ZONE_TO_REGION.put(zone[0], zone[1]);
        }
    }

    /**
     * Every country of the list, named in the current language.
     *
     * @param sortByName sorted by English name (the order the picker's letter groups follow);
     *                   otherwise in the list's own order, main markets first
     * @param callback   told when the list cannot be built; may be null
     */
    public static List<Country> getAll(Context context, boolean sortByName, ExceptionCallback callback) {
        List<Country> list = new ArrayList<>();
        try {
            for (Object[] row : TABLE) {
                list.add(create(context, (String) row[0], (Integer) row[1], (Integer) row[2]));
            }
            if (sortByName) {
                Collections.sort(list, new Comparator<Country>() {
                    @Override
                    public int compare(Country a, Country b) {
                        return a.getEnglishName().compareToIgnoreCase(b.getEnglishName());
                    }
                });
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onException(e);
            }
        }
        return list;
    }

    /**
     * The country whose time zone the device is set to, or null when the zone is not one of the
     * list's.
     */
    public static Country getDefaultByTimeZone(Context context) {
        String region = ZONE_TO_REGION.get(TimeZone.getDefault().getID());
        if (region == null) return null;
        for (Object[] row : TABLE) {
            if (region.equals(row[0])) {
                return create(context, region, (Integer) row[1], (Integer) row[2]);
            }
        }
        return null;
    }

    private static Country create(Context context, String region, int code, int supportPhone) {
        String name = new Locale("", region).getDisplayCountry(Locale.getDefault());
        int flag = 0;
        if (context != null) {
            flag = context.getResources().getIdentifier("flag_" + region.toLowerCase(Locale.ROOT),
                    "drawable", context.getPackageName());
        }
        return new Country(code, name, region, supportPhone, flag);
    }

    public boolean isSupportPhone() {
        return supportPhone == 1;
    }

    /**
     * The name with the calling code, for example "中国 +86".
     */
    public String displayNameWithCode() {
        return (name == null ? "" : name) + " +" + code;
    }

    /**
     * The region's English name, used for sorting and the letter groups.
     */
    public String getEnglishName() {
        if (TextUtils.isEmpty(locale)) return name == null ? "" : name;
        return new Locale("", locale.toUpperCase(Locale.ROOT)).getDisplayCountry(Locale.ENGLISH);
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("name", name);
            json.put("locale", locale);
            json.put("supportPhone", supportPhone);
            json.put("flag", flag);
        } catch (JSONException e) {
            // Putting plain values cannot fail.
        }
        return json.toString();
    }

    /**
     * The country described by toJson's text; a country with code 0 and empty texts when the text
     * is empty or not valid.
     */
    public static Country fromJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                return new Country(object.optInt("code"), object.optString("name"),
                        object.optString("locale"), object.optInt("supportPhone"), object.optInt("flag"));
            } catch (JSONException ignored) {
            }
        }
        return new Country(0, "", "", 0, 0);
    }

    @Override
    public String toString() {
        return displayNameWithCode();
    }
}
