/*
 * Open response type that adds nothing beyond the inherited responseCode.
 */
package com.example.dimic.medicaltest.data.server.responce

open class ErrorResponse : BaseTestResponse()
