package com.fenvimex.carowner.requestbean;

/**
 * Empty response type; a DeleteTrack reply maps to no fields.
 */
public class DeleteTrackRsp {
}
