package co.lordador.engage.android.atlantagafire;

import java.util.Map;
import java.util.TreeMap;

/**
 * Fixed table mapping a category title to its display colour and icon slug, built once per
 * instance; lookups go by title, ignoring case.
 */
public final class CategoryRegistry {
    private Map categories;

    public CategoryRegistry() {
        // Case-insensitive ordering means "abuse", "ABUSE" and "Abuse" all find the same entry,
        // and a later put with a key differing only in case replaces the earlier one.
        TreeMap treemap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        categories = treemap;
        // Each key must equal the Category2 name, and each slug must have a branch in
        // Category2.getIconResource, or the icon lookup returns null.
        treemap.put("Abuse", new Category2("Abuse", "#8e44ad", "abuse"));
        categories.put("AED", new Category2("AED", "#5d8cae", "aed"));
        categories.put("Alcohol", new Category2("Alcohol", "#9dbbbb", "alcohol"));
        categories.put("Animal Abuse", new Category2("Animal Abuse", "#6b9362", "animal_abuse"));
        categories.put("Arson", new Category2("Arson", "#c91f37", "arson"));
        categories.put("Assault", new Category2("Assault", "#9b59b6", "assault"));
        categories.put("Breaking and Entering", new Category2("Breaking and Entering", "#317589", "breaking_and_entering"));
        categories.put("Bribery", new Category2("Bribery", "#5b8930", "bribery"));
        categories.put("Brush Fire", new Category2("Brush Fire", "#006442", "brush_fire"));
        categories.put("Building Fire", new Category2("Building Fire", "#757d75", "building_fire"));
        categories.put("Bullying", new Category2("Bullying", "#e08a1e", "bullying"));
        categories.put("Car Accident", new Category2("Car Accident", "#89c4f4", "car_accident"));
        categories.put("Child Abuse", new Category2("Child Abuse", "#36d7b7", "child_abuse"));
        categories.put("Civil Rights", new Category2("Civil Rights", "#763568", "civil_rights"));
        categories.put("Commend Officer", new Category2("Commend Officer", "#ffa400", "commend_officer"));
        categories.put("Crime in Progress", new Category2("Crime in Progress", "#d24d57", "crime_in_progress"));
        categories.put("Depression", new Category2("Depression", "#89729e", "depression"));
        categories.put("Disruptive Behavior", new Category2("Disruptive Behavior", "#26c281", "disruptive_behavior"));
        categories.put("Drugs", new Category2("Drugs", "#4b77be", "drugs"));
        categories.put("Emergency", new Category2("Emergency", "#c3272b", "emergency"));
        categories.put("Escape", new Category2("Escape", "#8d608c", "escape"));
        categories.put("Fight", new Category2("Fight", "#1f4788", "fight"));
        categories.put("Fire", new Category2("Fire", "#f22613", "fire"));
        categories.put("Fire Alarm", new Category2("Fire Alarm", "#cf000f", "fire_alarm"));
        categories.put("Fire Hydrant", new Category2("Fire Hydrant", "#8f1d21", "fire_hydrant"));
        categories.put("Forgery", new Category2("Forgery", "#407a52", "forgery"));
        categories.put("Fugitive", new Category2("Fugitive", "#5b3256", "fugitive"));
        categories.put("Garbage Fire", new Category2("Garbage Fire", "#90766b", "garbage_fire"));
        categories.put("Graffiti", new Category2("Graffiti", "#f5ab35", "graffiti"));
        categories.put("Gun Shots", new Category2("Gun Shots", "#f9690e", "gun_shots"));
        categories.put("Health", new Category2("Health", "#87d37c", "health"));
        categories.put("Homicide", new Category2("Homicide", "#ffb94e", "homicide"));
        categories.put("Injury", new Category2("Injury", "#875f9a", "injury"));
        categories.put("Inspection Request", new Category2("Inspection Request", "#003366", "inspection_request"));
        categories.put("Kidnapping", new Category2("Kidnapping", "#4d8fac", "kidnapping"));
        categories.put("Lockout", new Category2("Lockout", "#6c7a89", "lockout"));
        categories.put("Medical", new Category2("Medical", "#dc3023", "medical"));
        categories.put("Mental Health", new Category2("Mental Health", "#26a65b", "mental_health"));
        categories.put("Murder", new Category2("Murder", "#9d2933", "murder"));
        categories.put("Noise Complaint", new Category2("Noise Complaint", "#48929b", "noise_complaint"));
        categories.put("Officer Misconduct", new Category2("Officer Misconduct", "#003171", "officer_misconduct"));
        categories.put("Other", new Category2("Other", "#59abe3", "other"));
        categories.put("Package", new Category2("Package", "#dc6a47", "package"));
        categories.put("Panhandling", new Category2("Panhandling", "#2abb9b", "panhandling"));
        categories.put("Permits", new Category2("Permits", "#009933", "permits"));
        categories.put("Property Crime", new Category2("Property Crime", "#8db255", "property_crime"));
        categories.put("Quality of Life", new Category2("Quality of Life", "#16a085", "quality_of_life"));
        categories.put("Rape", new Category2("Rape", "#f47983", "rape"));
        categories.put("Repair Needed", new Category2("Repair Needed", "#95a5a6", "repair_needed"));
        categories.put("Robbery", new Category2("Robbery", "#22a7f0", "robbery"));
        categories.put("Sex Offender", new Category2("Sex Offender", "#c93756", "sex_offender"));
        categories.put("Sexual Assault", new Category2("Sexual Assault", "#db5a6b", "sexual_assault"));
        categories.put("Smoke Detector", new Category2("Smoke Detector", "#92a1a1", "smoke_detector"));
        categories.put("Special Events", new Category2("Special Events", "#ff3300", "special_events"));
        categories.put("Suggestion", new Category2("Suggestion", "#19b5fe", "suggestion"));
        categories.put("Suspicious Activity", new Category2("Suspicious Activity", "#044f67", "suspicious_activity"));
        categories.put("Suspicious Package", new Category2("Suspicious Package", "#ca4724", "suspicious_package"));
        categories.put("Theft", new Category2("Theft", "#2ecc71", "theft"));
        categories.put("Theft from Vehicle", new Category2("Theft from Vehicle", "#049372", "theft_from_vehicle"));
        categories.put("Threat", new Category2("Threat", "#cf3a24", "threat"));
        categories.put("Traffic", new Category2("Traffic", "#f7ca18", "traffic"));
        categories.put("Unsecure Door", new Category2("Unsecure Door", "#96668d", "unsecure_door"));
        categories.put("Vandalism", new Category2("Vandalism", "#ffa631", "vandalism"));
        categories.put("Vehicle Theft", new Category2("Vehicle Theft", "#03a678", "vehicle_theft"));
        categories.put("Weapons", new Category2("Weapons", "#e29c45", "weapons"));
        // Several titles share a colour, for example Burglary with Breaking and Entering, and
        // Commend with Compliment and Commend Officer; this is only a display choice, since the
        // slugs stay distinct.
        categories.put("Burglary", new Category2("Burglary", "#317589", "burglary"));
        categories.put("Commend", new Category2("Commend", "#ffa400", "commend"));
        categories.put("Compliment", new Category2("Compliment", "#ffa400", "compliment"));
        categories.put("How are we doing", new Category2("How are we doing", "#0099ff", "how_are_we_doing"));
        categories.put("General Comment", new Category2("General Comment", "#59abe3", "general_comment"));
        categories.put("Report Misconduct", new Category2("Report Misconduct", "#003171", "report_misconduct"));
        categories.put("Complaint", new Category2("Complaint", "#003171", "complaint"));
    }

    /** The titles, in the registry's order (ignoring case). */
    public final java.util.Set getTitles() {
        return categories.keySet();
    }

    /**
     * Never returns null: an unknown title gets a fresh "Other" entry. Its values must stay in
     * step with the "Other" row above so unknown and explicit Other look the same.
     */
    public final Category2 getCategory(String s) {
        // A null key makes TreeMap with this comparator throw, so callers must pass a non-null
        // title.
        Category2 category = (Category2)categories.get(s);
        if (category == null) {
            category = new Category2("Other", "#59abe3", "other");
        }
        return category;
    }
}
