/*
 * Builds a fixed table from category title to ReportCategoryInfo (display colour and icon slug)
 * and answers lookups by title. The constructor fills a case-insensitive sorted map once.
 * getCategory reads that map and substitutes an "Other" entry for titles it does not hold, and
 * getTitles exposes the keys in sorted order. ConversationAdapter creates one registry per
 * adapter, calls getCategory for each row it draws, and then asks the returned info for its icon
 * and colour.
 */
package co.lordador.engage.android.atlantagafire;

import java.util.Map;
import java.util.TreeMap;

public final class CategoryRegistry {
    /**
     * Keyed by title string, with ReportCategoryInfo values; because it is declared as a raw Map,
     * the cast in getCategory is what turns a value back into ReportCategoryInfo.
     */
    private Map categories;

    public CategoryRegistry() {
        // String.CASE_INSENSITIVE_ORDER makes both lookup and key ordering ignore case: get("fire
        // alarm") and get("FIRE ALARM") both find the "Fire Alarm" entry, and two titles that
        // differ only in case count as one key, with the later put replacing the value.
        TreeMap treemap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        // The field and the local name the same map, so the first put through treemap and every
        // later put through categories all land in one table.
        categories = treemap;
        // Each key must equal the ReportCategoryInfo name, and each slug must have a branch in
        // ReportCategoryInfo.getIconResource, or the icon lookup returns null.
        treemap.put("Abuse", new ReportCategoryInfo("Abuse", "#8e44ad", "abuse"));
        // getIconResource lower-cases each slug and matches it against its branches; a slug with
        // no branch gets the "other" drawable rather than null. A put here is enough for a
        // category to appear, and a matching branch there is what gives it its own icon.
        categories.put("AED", new ReportCategoryInfo("AED", "#5d8cae", "aed"));
        categories.put("Alcohol", new ReportCategoryInfo("Alcohol", "#9dbbbb", "alcohol"));
        categories.put("Animal Abuse", new ReportCategoryInfo("Animal Abuse", "#6b9362", "animal_abuse"));
        categories.put("Arson", new ReportCategoryInfo("Arson", "#c91f37", "arson"));
        categories.put("Assault", new ReportCategoryInfo("Assault", "#9b59b6", "assault"));
        categories.put("Breaking and Entering", new ReportCategoryInfo("Breaking and Entering", "#317589", "breaking_and_entering"));
        categories.put("Bribery", new ReportCategoryInfo("Bribery", "#5b8930", "bribery"));
        categories.put("Brush Fire", new ReportCategoryInfo("Brush Fire", "#006442", "brush_fire"));
        categories.put("Building Fire", new ReportCategoryInfo("Building Fire", "#757d75", "building_fire"));
        categories.put("Bullying", new ReportCategoryInfo("Bullying", "#e08a1e", "bullying"));
        categories.put("Car Accident", new ReportCategoryInfo("Car Accident", "#89c4f4", "car_accident"));
        categories.put("Child Abuse", new ReportCategoryInfo("Child Abuse", "#36d7b7", "child_abuse"));
        categories.put("Civil Rights", new ReportCategoryInfo("Civil Rights", "#763568", "civil_rights"));
        categories.put("Commend Officer", new ReportCategoryInfo("Commend Officer", "#ffa400", "commend_officer"));
        categories.put("Crime in Progress", new ReportCategoryInfo("Crime in Progress", "#d24d57", "crime_in_progress"));
        categories.put("Depression", new ReportCategoryInfo("Depression", "#89729e", "depression"));
        categories.put("Disruptive Behavior", new ReportCategoryInfo("Disruptive Behavior", "#26c281", "disruptive_behavior"));
        categories.put("Drugs", new ReportCategoryInfo("Drugs", "#4b77be", "drugs"));
        categories.put("Emergency", new ReportCategoryInfo("Emergency", "#c3272b", "emergency"));
        categories.put("Escape", new ReportCategoryInfo("Escape", "#8d608c", "escape"));
        categories.put("Fight", new ReportCategoryInfo("Fight", "#1f4788", "fight"));
        categories.put("Fire", new ReportCategoryInfo("Fire", "#f22613", "fire"));
        categories.put("Fire Alarm", new ReportCategoryInfo("Fire Alarm", "#cf000f", "fire_alarm"));
        categories.put("Fire Hydrant", new ReportCategoryInfo("Fire Hydrant", "#8f1d21", "fire_hydrant"));
        categories.put("Forgery", new ReportCategoryInfo("Forgery", "#407a52", "forgery"));
        categories.put("Fugitive", new ReportCategoryInfo("Fugitive", "#5b3256", "fugitive"));
        categories.put("Garbage Fire", new ReportCategoryInfo("Garbage Fire", "#90766b", "garbage_fire"));
        categories.put("Graffiti", new ReportCategoryInfo("Graffiti", "#f5ab35", "graffiti"));
        categories.put("Gun Shots", new ReportCategoryInfo("Gun Shots", "#f9690e", "gun_shots"));
        categories.put("Health", new ReportCategoryInfo("Health", "#87d37c", "health"));
        categories.put("Homicide", new ReportCategoryInfo("Homicide", "#ffb94e", "homicide"));
        categories.put("Injury", new ReportCategoryInfo("Injury", "#875f9a", "injury"));
        categories.put("Inspection Request", new ReportCategoryInfo("Inspection Request", "#003366", "inspection_request"));
        categories.put("Kidnapping", new ReportCategoryInfo("Kidnapping", "#4d8fac", "kidnapping"));
        categories.put("Lockout", new ReportCategoryInfo("Lockout", "#6c7a89", "lockout"));
        categories.put("Medical", new ReportCategoryInfo("Medical", "#dc3023", "medical"));
        categories.put("Mental Health", new ReportCategoryInfo("Mental Health", "#26a65b", "mental_health"));
        categories.put("Murder", new ReportCategoryInfo("Murder", "#9d2933", "murder"));
        categories.put("Noise Complaint", new ReportCategoryInfo("Noise Complaint", "#48929b", "noise_complaint"));
        categories.put("Officer Misconduct", new ReportCategoryInfo("Officer Misconduct", "#003171", "officer_misconduct"));
        // This stored entry carries the same name, colour and slug that getCategory builds for its
        // fallback, so a missing title and the title "Other" render alike.
        categories.put("Other", new ReportCategoryInfo("Other", "#59abe3", "other"));
        categories.put("Package", new ReportCategoryInfo("Package", "#dc6a47", "package"));
        categories.put("Panhandling", new ReportCategoryInfo("Panhandling", "#2abb9b", "panhandling"));
        categories.put("Permits", new ReportCategoryInfo("Permits", "#009933", "permits"));
        categories.put("Property Crime", new ReportCategoryInfo("Property Crime", "#8db255", "property_crime"));
        categories.put("Quality of Life", new ReportCategoryInfo("Quality of Life", "#16a085", "quality_of_life"));
        categories.put("Rape", new ReportCategoryInfo("Rape", "#f47983", "rape"));
        categories.put("Repair Needed", new ReportCategoryInfo("Repair Needed", "#95a5a6", "repair_needed"));
        categories.put("Robbery", new ReportCategoryInfo("Robbery", "#22a7f0", "robbery"));
        categories.put("Sex Offender", new ReportCategoryInfo("Sex Offender", "#c93756", "sex_offender"));
        categories.put("Sexual Assault", new ReportCategoryInfo("Sexual Assault", "#db5a6b", "sexual_assault"));
        categories.put("Smoke Detector", new ReportCategoryInfo("Smoke Detector", "#92a1a1", "smoke_detector"));
        categories.put("Special Events", new ReportCategoryInfo("Special Events", "#ff3300", "special_events"));
        categories.put("Suggestion", new ReportCategoryInfo("Suggestion", "#19b5fe", "suggestion"));
        categories.put("Suspicious Activity", new ReportCategoryInfo("Suspicious Activity", "#044f67", "suspicious_activity"));
        categories.put("Suspicious Package", new ReportCategoryInfo("Suspicious Package", "#ca4724", "suspicious_package"));
        categories.put("Theft", new ReportCategoryInfo("Theft", "#2ecc71", "theft"));
        categories.put("Theft from Vehicle", new ReportCategoryInfo("Theft from Vehicle", "#049372", "theft_from_vehicle"));
        categories.put("Threat", new ReportCategoryInfo("Threat", "#cf3a24", "threat"));
        categories.put("Traffic", new ReportCategoryInfo("Traffic", "#f7ca18", "traffic"));
        categories.put("Unsecure Door", new ReportCategoryInfo("Unsecure Door", "#96668d", "unsecure_door"));
        categories.put("Vandalism", new ReportCategoryInfo("Vandalism", "#ffa631", "vandalism"));
        categories.put("Vehicle Theft", new ReportCategoryInfo("Vehicle Theft", "#03a678", "vehicle_theft"));
        categories.put("Weapons", new ReportCategoryInfo("Weapons", "#e29c45", "weapons"));
        // Insertion order has no effect because the TreeMap keeps keys sorted: "Burglary" lands
        // between "Bullying" and "Car Accident" in getTitles even though it is put after
        // "Weapons".
        categories.put("Burglary", new ReportCategoryInfo("Burglary", "#317589", "burglary"));
        // Several entries share a colour string: "Commend", "Compliment" and "Commend Officer" all
        // use "#ffa400", and "Officer Misconduct", "Report Misconduct" and "Complaint" all use
        // "#003171". Each still gets its own ReportCategoryInfo object.
        categories.put("Commend", new ReportCategoryInfo("Commend", "#ffa400", "commend"));
        categories.put("Compliment", new ReportCategoryInfo("Compliment", "#ffa400", "compliment"));
        categories.put("How are we doing", new ReportCategoryInfo("How are we doing", "#0099ff", "how_are_we_doing"));
        categories.put("General Comment", new ReportCategoryInfo("General Comment", "#59abe3", "general_comment"));
        categories.put("Report Misconduct", new ReportCategoryInfo("Report Misconduct", "#003171", "report_misconduct"));
        categories.put("Complaint", new ReportCategoryInfo("Complaint", "#003171", "complaint"));
    }

    /** The titles, in the registry's order (ignoring case). */
    public final java.util.Set getTitles() {
        // Returns the map's live key view rather than a copy, sorted case-insensitively; for
        // example, "AED" precedes "Alcohol" because "aed" sorts before "alc". Removing a title
        // from the returned set removes that category from this registry.
        return categories.keySet();
    }

    /**
     * Finds the entry with one case-insensitive tree lookup and, for a title it does not hold,
     * returns a new "Other" info instead of null. The title must not be null, because the
     * case-insensitive comparator cannot compare a null key and throws NullPointerException.
     */
    public final ReportCategoryInfo getCategory(String s) {
        ReportCategoryInfo category = (ReportCategoryInfo)categories.get(s);
        if (category == null) {
            // A fresh object is built on each miss, so callers get equal values but never the
            // stored instance: getCategory("Flood") and getCategory("Other") share colour and icon
            // but are different objects.
            category = new ReportCategoryInfo("Other", "#59abe3", "other");
        }
        return category;
    }
}
