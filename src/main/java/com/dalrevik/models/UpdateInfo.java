/*
 * Plain holder for an update check result: an error flag, whether an update is needed, and a
 * description.
 */
package com.dalrevik.models;

public class UpdateInfo {

    private boolean error;
    private boolean shouldUpdate;
    private String description;

    /**
     * The accessors box primitive fields, so passing null to either setter throws
     * NullPointerException on unboxing.
     */
    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public Boolean getShouldUpdate() {
        return shouldUpdate;
    }

    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
