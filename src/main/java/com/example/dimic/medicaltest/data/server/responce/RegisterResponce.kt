/*
 * Registration reply carrying only the inherited responseCode.
 */
package com.example.dimic.medicaltest.data.server.responce

class RegisterResponce: BaseTestResponse()
