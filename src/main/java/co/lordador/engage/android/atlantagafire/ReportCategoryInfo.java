/*
 * Describes one report category: its display name, its colour parsed once into an ARGB int, and a
 * slug that getIconResource maps to a drawable id. CategoryRegistry builds these objects from
 * fixed strings. ConversationAdapter uses the colour as a row background and the drawable as the
 * row icon. getIconResource tests the slug against a fixed sequence of names and falls through to
 * the "other" drawable.
 */
package co.lordador.engage.android.atlantagafire;

import android.graphics.Color;

/**
 * No method changes the fields after construction, so one instance can back any number of rows.
 */
public final class ReportCategoryInfo {
    private String name;
    /**
     * Boxed so getColor can return Integer; ConversationAdapter unboxes it with intValue.
     */
    private Integer color;
    /**
     * getIconResource matches this case-insensitively, so "Fire_Alarm" and "fire_alarm" pick the
     * same drawable.
     */
    private String slug;

    public ReportCategoryInfo(String s, String s1, String s2) {
        name = s;
        // Color.parseColor accepts "#rrggbb" and gives full alpha, so "#ff3300" becomes
        // 0xFFFF3300. A string it cannot parse throws IllegalArgumentException here, at
        // construction, rather than when the colour is drawn.
        color = Integer.valueOf(Color.parseColor(s1));
        slug = s2;
    }

    /**
     * Returns the value parsed in the constructor, which is never null because parseColor either
     * returns an int or throws.
     */
    public final Integer getColor() {
        return color;
    }

    /**
     * Returns the drawable for the slug, or the "other" icon when no branch matches.
     */
    public final Integer getIconResource() {
        // Every test lower-cases the slug and compares it for exact equality, so no two tests
        // overlap: "fire" does not match "fire_alarm", and branch order decides only how many
        // comparisons run. A null slug throws NullPointerException at this first test.
        if (slug.toLowerCase().equals("abuse")) {
            return Integer.valueOf(R.drawable.mpd_tips_abuse);
        }
        if (slug.toLowerCase().equals("aed")) {
            return Integer.valueOf(R.drawable.mpd_tips_aed);
        }
        if (slug.toLowerCase().equals("alcohol")) {
            return Integer.valueOf(R.drawable.mpd_tips_alcohol);
        }
        if (slug.toLowerCase().equals("animal_abuse")) {
            return Integer.valueOf(R.drawable.mpd_tips_animal_abuse);
        }
        if (slug.toLowerCase().equals("arson")) {
            return Integer.valueOf(R.drawable.mpd_tips_arson);
        }
        if (slug.toLowerCase().equals("assault")) {
            return Integer.valueOf(R.drawable.mpd_tips_assault);
        }
        // Multi-word slugs use underscores, as in the registry; a slug written with spaces, such
        // as "breaking and entering", matches no branch and falls through to the "other" drawable.
        if (slug.toLowerCase().equals("breaking_and_entering")) {
            return Integer.valueOf(R.drawable.mpd_tips_breaking_and_entering);
        }
        if (slug.toLowerCase().equals("bribery")) {
            return Integer.valueOf(R.drawable.mpd_tips_bribery);
        }
        if (slug.toLowerCase().equals("brush_fire")) {
            return Integer.valueOf(R.drawable.mpd_tips_brush_fire);
        }
        if (slug.toLowerCase().equals("building_fire")) {
            return Integer.valueOf(R.drawable.mpd_tips_building_fire);
        }
        if (slug.toLowerCase().equals("bullying")) {
            return Integer.valueOf(R.drawable.mpd_tips_bullying);
        }
        if (slug.toLowerCase().equals("car_accident")) {
            return Integer.valueOf(R.drawable.mpd_tips_car_accident);
        }
        if (slug.toLowerCase().equals("child_abuse")) {
            return Integer.valueOf(R.drawable.mpd_tips_child_abuse);
        }
        if (slug.toLowerCase().equals("civil_rights")) {
            return Integer.valueOf(R.drawable.mpd_tips_civil_rights);
        }
        // "commend_officer" has its own drawable, while the shorter "commend" further down maps to
        // the compliment drawable; the registry defines both keys.
        if (slug.toLowerCase().equals("commend_officer")) {
            return Integer.valueOf(R.drawable.mpd_tips_commend_officer);
        }
        if (slug.toLowerCase().equals("crime_in_progress")) {
            return Integer.valueOf(R.drawable.mpd_tips_crime_in_progress);
        }
        if (slug.toLowerCase().equals("depression")) {
            return Integer.valueOf(R.drawable.mpd_tips_depression);
        }
        if (slug.toLowerCase().equals("disruptive_behavior")) {
            return Integer.valueOf(R.drawable.mpd_tips_disruptive_behavior);
        }
        if (slug.toLowerCase().equals("drugs")) {
            return Integer.valueOf(R.drawable.mpd_tips_drugs);
        }
        if (slug.toLowerCase().equals("emergency")) {
            return Integer.valueOf(R.drawable.mpd_tips_emergency);
        }
        if (slug.toLowerCase().equals("escape")) {
            return Integer.valueOf(R.drawable.mpd_tips_escape);
        }
        if (slug.toLowerCase().equals("fight")) {
            return Integer.valueOf(R.drawable.mpd_tips_fight);
        }
        // "fire", "fire_alarm", "brush_fire", "building_fire" and "garbage_fire" each get a
        // separate drawable; sharing the word fire does not group them.
        if (slug.toLowerCase().equals("fire")) {
            return Integer.valueOf(R.drawable.mpd_tips_fire);
        }
        if (slug.toLowerCase().equals("fire_alarm")) {
            return Integer.valueOf(R.drawable.mpd_tips_fire_alarm);
        }
        if (slug.toLowerCase().equals("fire_hydrant")) {
            return Integer.valueOf(R.drawable.mpd_tips_fire_hydrant);
        }
        if (slug.toLowerCase().equals("forgery")) {
            return Integer.valueOf(R.drawable.mpd_tips_forgery);
        }
        if (slug.toLowerCase().equals("fugitive")) {
            return Integer.valueOf(R.drawable.mpd_tips_fugitive);
        }
        if (slug.toLowerCase().equals("garbage_fire")) {
            return Integer.valueOf(R.drawable.mpd_tips_garbage_fire);
        }
        if (slug.toLowerCase().equals("graffiti")) {
            return Integer.valueOf(R.drawable.mpd_tips_graffiti);
        }
        if (slug.toLowerCase().equals("gun_shots")) {
            return Integer.valueOf(R.drawable.mpd_tips_gun_shots);
        }
        if (slug.toLowerCase().equals("health")) {
            return Integer.valueOf(R.drawable.mpd_tips_health);
        }
        if (slug.toLowerCase().equals("homicide")) {
            return Integer.valueOf(R.drawable.mpd_tips_homicide);
        }
        if (slug.toLowerCase().equals("injury")) {
            return Integer.valueOf(R.drawable.mpd_tips_injury);
        }
        if (slug.toLowerCase().equals("kidnapping")) {
            return Integer.valueOf(R.drawable.mpd_tips_kidnapping);
        }
        if (slug.toLowerCase().equals("lockout")) {
            return Integer.valueOf(R.drawable.mpd_tips_lockout);
        }
        // "medical" uses the same drawable as "health", so rows for the Medical and Health
        // categories show the same icon and differ only by background colour.
        if (slug.toLowerCase().equals("medical")) {
            return Integer.valueOf(R.drawable.mpd_tips_health);
        }
        if (slug.toLowerCase().equals("mental_health")) {
            return Integer.valueOf(R.drawable.mpd_tips_mental_health);
        }
        if (slug.toLowerCase().equals("murder")) {
            return Integer.valueOf(R.drawable.mpd_tips_murder);
        }
        if (slug.toLowerCase().equals("noise_complaint")) {
            return Integer.valueOf(R.drawable.mpd_tips_noise_complaint);
        }
        if (slug.toLowerCase().equals("officer_misconduct")) {
            return Integer.valueOf(R.drawable.mpd_tips_officer_misconduct);
        }
        // The explicit "other" branch returns the same drawable as the final fallback, so "other"
        // and an unknown slug look the same.
        if (slug.toLowerCase().equals("other")) {
            return Integer.valueOf(R.drawable.mpd_tips_other);
        }
        // "package" uses the suspicious package drawable, the same one the "suspicious_package"
        // branch below returns.
        if (slug.toLowerCase().equals("package")) {
            return Integer.valueOf(R.drawable.mpd_tips_suspicious_package);
        }
        if (slug.toLowerCase().equals("panhandling")) {
            return Integer.valueOf(R.drawable.mpd_tips_panhandling);
        }
        if (slug.toLowerCase().equals("property_crime")) {
            return Integer.valueOf(R.drawable.mpd_tips_property_crime);
        }
        if (slug.toLowerCase().equals("quality_of_life")) {
            return Integer.valueOf(R.drawable.mpd_tips_quality_of_life);
        }
        if (slug.toLowerCase().equals("rape")) {
            return Integer.valueOf(R.drawable.mpd_tips_rape);
        }
        if (slug.toLowerCase().equals("repair_needed")) {
            return Integer.valueOf(R.drawable.mpd_tips_repair_needed);
        }
        if (slug.toLowerCase().equals("robbery")) {
            return Integer.valueOf(R.drawable.mpd_tips_robbery);
        }
        if (slug.toLowerCase().equals("sex_offender")) {
            return Integer.valueOf(R.drawable.mpd_tips_sex_offender);
        }
        if (slug.toLowerCase().equals("sexual_assault")) {
            return Integer.valueOf(R.drawable.mpd_tips_sexual_assault);
        }
        if (slug.toLowerCase().equals("smoke_detector")) {
            return Integer.valueOf(R.drawable.mpd_tips_smoke_detector);
        }
        if (slug.toLowerCase().equals("suggestion")) {
            return Integer.valueOf(R.drawable.mpd_tips_suggestion);
        }
        if (slug.toLowerCase().equals("suspicious_activity")) {
            return Integer.valueOf(R.drawable.mpd_tips_suspicious_activity);
        }
        if (slug.toLowerCase().equals("suspicious_package")) {
            return Integer.valueOf(R.drawable.mpd_tips_suspicious_package);
        }
        if (slug.toLowerCase().equals("theft")) {
            return Integer.valueOf(R.drawable.mpd_tips_theft);
        }
        // "theft_from_vehicle" and "vehicle_theft" are distinct slugs with distinct drawables;
        // only the exact string counts, not the words in it.
        if (slug.toLowerCase().equals("theft_from_vehicle")) {
            return Integer.valueOf(R.drawable.mpd_tips_theft_from_vehicle);
        }
        if (slug.toLowerCase().equals("threat")) {
            return Integer.valueOf(R.drawable.mpd_tips_threat);
        }
        if (slug.toLowerCase().equals("traffic")) {
            return Integer.valueOf(R.drawable.mpd_tips_traffic);
        }
        if (slug.toLowerCase().equals("unsecure_door")) {
            return Integer.valueOf(R.drawable.mpd_tips_unsecure_door);
        }
        if (slug.toLowerCase().equals("vandalism")) {
            return Integer.valueOf(R.drawable.mpd_tips_vandalism);
        }
        if (slug.toLowerCase().equals("vehicle_theft")) {
            return Integer.valueOf(R.drawable.mpd_tips_vehicle_theft);
        }
        if (slug.toLowerCase().equals("weapons")) {
            return Integer.valueOf(R.drawable.mpd_tips_weapons);
        }
        // These slugs are tested after the alphabetical run; since matches are exact, their
        // position only adds comparisons before they are reached.
        if (slug.toLowerCase().equals("burglary")) {
            return Integer.valueOf(R.drawable.mpd_tips_burglary);
        }
        // "commend" and "compliment" both return the compliment drawable.
        if (slug.toLowerCase().equals("commend")) {
            return Integer.valueOf(R.drawable.mpd_tips_compliment);
        }
        if (slug.toLowerCase().equals("compliment")) {
            return Integer.valueOf(R.drawable.mpd_tips_compliment);
        }
        if (slug.toLowerCase().equals("how_are_we_doing")) {
            return Integer.valueOf(R.drawable.mpd_tips_how_are_we_doing);
        }
        if (slug.toLowerCase().equals("general_comment")) {
            return Integer.valueOf(R.drawable.mpd_tips_general_comment);
        }
        // "report_misconduct" and "complaint" both return the complaint drawable, while
        // "officer_misconduct" above keeps its own.
        if (slug.toLowerCase().equals("report_misconduct")) {
            return Integer.valueOf(R.drawable.mpd_tips_complaint);
        }
        if (slug.toLowerCase().equals("complaint")) {
            return Integer.valueOf(R.drawable.mpd_tips_complaint);
        } else {
            // Reached for any slug not listed, including special_events, inspection_request and
            // permits, which the registry does define: they show the "other" icon.
            return Integer.valueOf(R.drawable.mpd_tips_other);
        }
    }
}
