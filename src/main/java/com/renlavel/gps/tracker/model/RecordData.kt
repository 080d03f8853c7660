/*
 * Wraps a single nullable id, so two instances are equal when their ids match.
 */
package com.renlavel.gps.tracker.model

data class RecordData (val id:String?)
