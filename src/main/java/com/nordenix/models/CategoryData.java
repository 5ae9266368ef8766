package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

/**
 * Product category from the categories index. A root category has an empty parent id; a
 * sub-category names its parent by id.
 */
public class CategoryData {

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("parent_id")
    private String parentId;

    public CategoryData(String name, String parentId) {
        this.name = name;
        this.parentId = parentId;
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
