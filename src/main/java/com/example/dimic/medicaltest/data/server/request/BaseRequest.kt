/*
 * Common abstract supertype for request bodies; it declares no members.
 */
package com.example.dimic.medicaltest.data.server.request

abstract class BaseRequest
