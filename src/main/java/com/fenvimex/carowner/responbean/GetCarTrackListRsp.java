/*
 * Holds a list of driving tracks, each with an id, start and end places and times, duration text,
 * mileage and a list of position strings. Unlike the other response beans, its fields are private
 * and read and written only through getters and setters.
 */
package com.fenvimex.carowner.responbean;

import java.io.Serializable;
import java.util.List;

public class GetCarTrackListRsp {

	/**
	 * Private fields mean fastjson can only fill them through the setters below.
	 */
	private String MsgCode;
	private String MsgContent;
	private boolean IsOk;

	private List<ReturnDataBean> ReturnData;

	public String getMsgCode() {
		return MsgCode;
	}

	public void setMsgCode(String MsgCode) {
		this.MsgCode = MsgCode;
	}

	public String getMsgContent() {
		return MsgContent;
	}

	public void setMsgContent(String MsgContent) {
		this.MsgContent = MsgContent;
	}

	/**
	 * The getter is named isIsOk, following the JavaBean rule of prefixing "is" to a boolean
	 * property.
	 */
	public boolean isIsOk() {
		return IsOk;
	}

	public void setIsOk(boolean IsOk) {
		this.IsOk = IsOk;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller show up in this bean.
	 */
	public List<ReturnDataBean> getReturnData() {
		return ReturnData;
	}

	public void setReturnData(List<ReturnDataBean> ReturnData) {
		this.ReturnData = ReturnData;
	}

	/**
	 * Each track entry is Serializable; the outer response is not.
	 */
	public static class ReturnDataBean implements Serializable {
		private int Id;
		private String CreateTime;
		private String StartLocation;
		private String EndLocation;
		private String StartTime;
		private String EndTime;
		private String IntervalTime;
		/**
		 * Mileage is a double and reads as 0.0 when absent.
		 */
		private double Miles;
		/**
		 * Each position arrives as a plain string, which the caller must parse into coordinates.
		 */
		private List<String> LatLngs;

		public int getId() {
			return Id;
		}

		public void setId(int Id) {
			this.Id = Id;
		}

		public String getCreateTime() {
			return CreateTime;
		}

		public void setCreateTime(String CreateTime) {
			this.CreateTime = CreateTime;
		}

		public String getStartLocation() {
			return StartLocation;
		}

		public void setStartLocation(String StartLocation) {
			this.StartLocation = StartLocation;
		}

		public String getEndLocation() {
			return EndLocation;
		}

		public void setEndLocation(String EndLocation) {
			this.EndLocation = EndLocation;
		}

		public String getStartTime() {
			return StartTime;
		}

		public void setStartTime(String StartTime) {
			this.StartTime = StartTime;
		}

		public String getEndTime() {
			return EndTime;
		}

		public void setEndTime(String EndTime) {
			this.EndTime = EndTime;
		}

		public String getIntervalTime() {
			return IntervalTime;
		}

		public void setIntervalTime(String IntervalTime) {
			this.IntervalTime = IntervalTime;
		}

		public double getMiles() {
			return Miles;
		}

		public void setMiles(double Miles) {
			this.Miles = Miles;
		}

		public List<String> getLatLngs() {
			return LatLngs;
		}

		public void setLatLngs(List<String> LatLngs) {
			this.LatLngs = LatLngs;
		}
	}
}
