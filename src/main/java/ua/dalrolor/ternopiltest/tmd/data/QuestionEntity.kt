/*
 * Quiz question with its correct and wrong answers, plus a mutable rating and the user's chosen
 * answer.
 */
package ua.dalrolor.ternopiltest.tmd.data

import java.util.ArrayList

/**
 * Data-class equality includes rating and userAnswer, so it changes once they are set.
 */
data class QuestionEntity constructor(val id: Int,
                                      val question: String,
                                      val wrongAnswer: ArrayList<String>,
                                      val trueAnswer: String,
                                      var rating:Int,
                                      var userAnswer: String?){
    /**
     * Constructor for unanswered questions: userAnswer starts as null.
     */
    constructor(id: Int, question: String, wrongAnswer: ArrayList<String>,
                trueAnswer: String, rating: Int): this(id, question, wrongAnswer, trueAnswer, rating, null)
}
