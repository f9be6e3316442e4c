/*
 * Realm-persisted record of one report, with plain getters and setters over fields that default to
 * empty strings, false and 0.0. A new record therefore has no null text, flag or coordinate; only
 * the two Date fields start null. Unlike CrimeReport, the setters store values as given, without
 * trimming, and the category is kept as stored text rather than derived from crimeCode. Once Realm
 * manages an instance, its setters must run inside a Realm write transaction.
 */
package co.lordador.engage.android.atlantagafire;

import io.realm.RealmObject;

import java.util.Date;

public class ReportRecord extends RealmObject {

    /**
     * Starts as "" rather than null, so a fresh record compares without null checks; the setter
     * still accepts null.
     */
    private String incidentId = "";

    private String title = "";
    private String category = "";
    private String address = "";
    private String neighborhood = "";
    /**
     * Flags use the Boolean wrapper, so a setter can store null and the getter then returns null,
     * not false.
     */
    private Boolean favorite = false;
    private Boolean read = false;
    private String district = "";
    private String beat = "";
    private String crimeCode = "";
    private String location = "";
    private Boolean hidden = false;
    /**
     * Coordinates are numbers here, unlike the String latitude and longitude of CrimeReport and
     * LocationInfo, so moving values between them needs a conversion.
     */
    private Double latitude = 0.0D;
    private Double longitude = 0.0D;
    private Boolean synced = false;
    private String sourceUrl = "";
    private String notes = "";
    /**
     * Both dates start null and change only through their setters.
     */
    private Date updatedDate;
    private Date createdDate;

    public String getIncidentId() {
        return incidentId;
    }

    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getCrimeCode() {
        return crimeCode;
    }

    public void setCrimeCode(String crimeCode) {
        this.crimeCode = crimeCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

}
