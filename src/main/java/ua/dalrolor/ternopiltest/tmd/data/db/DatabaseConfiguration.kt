/*
 * Holds the database name, the schema version, and each table and column name as compile-time
 * constants. Because they are const, Room annotations such as the one on TestEntity can use them,
 * and changing a value here changes the name in the generated schema.
 */
package ua.dalrolor.ternopiltest.tmd.data.db

object DatabaseConfiguration {
    const val DATABASE_NAME = "tmd_db"
    const val DATABASE_VERSION = 1

    object Subject {
        const val TABLE_NAME = "subject"

        object Columns {
            const val ID = "id"
            const val NAME = "name"
        }
    }

    object File {
        const val TABLE_NAME = "file"

        object Columns {
            const val ID = "id"
            const val SUBJECT_ID = "subject_id"
            const val NAME = "name"
        }
    }

    object Test {
        const val TABLE_NAME = "test"

        object Columns {
            const val ID = "id"
            const val SUBJECT_ID = "subject_id"
            const val FILE_ID = "file_id"
            const val QUESTION = "question"
            const val TRUE_ANSWER = "true_answer"
            const val WRONG_ANSWERS = "wrong_answers"
        }
    }
}
