/*
 * Part of the replacement for the Nordenix app's backend (used by the tests and the start
 * command): the help centre for the Kotlin HelpApi: the help categories with
 * their sub-categories, and one sub-category with its questions and answers. Both need the token.
 */
package com.nordenix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HelpRoutes extends Routes {

    HelpRoutes(State state) {
        super(state);
    }

    @Override
    void register(Router router) {
        router.get("help/", this::categories);
        router.get("help/{sub_category_id}/", this::subCategory);
    }

    /** [Category {id, title, icon, priority, subcategories: [SubCategory {id, title, priority, description}]}] as stored. */
    private Reply categories(Request request) {
        user(request);
        List<JsonObject> categories = new ArrayList<>();
        for (JsonObject category : state.help) {
            JsonObject json = category.deepCopy();
            JsonArray subCategories = new JsonArray();
            for (JsonElement subCategory : category.getAsJsonArray("subcategories")) {
                JsonObject row = subCategory.getAsJsonObject().deepCopy();
                row.remove("questions");
                subCategories.add(row);
            }
            json.add("subcategories", subCategories);
            categories.add(json);
        }
        return Reply.ok(Json.array(categories));
    }

    /** SubCategory {id, title, priority, description, category_icon, category_title, questions: [{question, answer (HTML), priority}]}. */
    private Reply subCategory(Request request) {
        user(request);
        String id = request.param("sub_category_id");
        for (JsonObject category : state.help) {
            for (JsonElement subCategory : category.getAsJsonArray("subcategories")) {
                JsonObject json = subCategory.getAsJsonObject();
                if (!id.equals(Json.string(json, "id"))) continue;
                json = json.deepCopy();
                json.addProperty("category_icon", nonNull(Json.string(category, "icon")));
                json.addProperty("category_title", Json.string(category, "title"));
                if (!json.has("questions")) json.add("questions", new JsonArray());
                return Reply.ok(json);
            }
        }
        throw ApiError.notFound("Topik bantuan tidak ditemukan.");
    }
}
