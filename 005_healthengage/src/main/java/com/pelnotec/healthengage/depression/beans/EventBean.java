package com.pelnotec.healthengage.depression.beans;

/**
 * One test report row: when the test was taken, which value, its result and the remark.
 */
public class EventBean {

	/**
	 * Every field is text, stored exactly as given. The bean does no formatting or checks, and an
	 * unset field reads back as null.
	 */
	private String testDateTime;
	private String testType;
	private String testResult;
	private String testRemark;

	public String getTestDateTime() {
		return testDateTime;
	}

	public void setTestDateTime(String testDateTime) {
		this.testDateTime = testDateTime;
	}

	public String getTestType() {
		return testType;
	}

	public void setTestType(String testType) {
		this.testType = testType;
	}

	public String getTestResult() {
		return testResult;
	}

	public void setTestResult(String testResult) {
		this.testResult = testResult;
	}

	public String getTestRemark() {
		return testRemark;
	}

	public void setTestRemark(String testRemark) {
		this.testRemark = testRemark;
	}
}
