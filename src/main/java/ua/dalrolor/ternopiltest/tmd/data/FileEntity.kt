/*
 * Immutable file record tying a file code to its subject code.
 */
package ua.dalrolor.ternopiltest.tmd.data

data class FileEntity (val subjectCode: Int, val fileCode: Int, val name: String)
