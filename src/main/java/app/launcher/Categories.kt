package app.launcher

import org.json.JSONArray

/** The search categories the server answers with (FetchCategoriesJob). */
object Categories {
    data class Category(val name: String)

    /** Reads a JSON array whose items are category names or objects with a "name"; blank names are skipped. */
    @JvmStatic
    fun parseCategories(json: String): List<Category> {
        val array = JSONArray(json)
        val result = ArrayList<Category>(array.length())
        for (i in 0 until array.length()) {
            val item = array.get(i)
            val name = if (item is org.json.JSONObject) item.optString("name") else item.toString()
            if (name.isNotBlank()) result.add(Category(name))
        }
        return result
    }
}
