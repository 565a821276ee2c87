package ua.dalrolor.ternopiltest.tmd.data

/**
 * Stored as JSON in UserEntity.progressJson. Maps a progress key to the saved question position;
 * the initializer gives Gson a no-argument constructor and an empty map.
 */
class ProgressEntity {
    val map = HashMap<String, Int>()
}
