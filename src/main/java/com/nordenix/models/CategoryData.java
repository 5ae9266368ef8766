package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

/**
 * Product category from the categories index, identified by its object id. A root category has an
 * empty parent id; a sub-category names its parent by that id.
 */
public class CategoryData {

    @SerializedName("objectID")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("parent_id")
    private String parentId;

    /**
     * Only name and parentId are set here; id and image stay null until filled from JSON or from a
     * parcel.
     */
    public CategoryData(String name, String parentId) {
        this.name = name;
        this.parentId = parentId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }
}
