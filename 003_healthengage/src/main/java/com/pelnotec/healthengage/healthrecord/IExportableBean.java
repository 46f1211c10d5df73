package com.pelnotec.healthengage.healthrecord;

/**
 * fromXml should accept what toXml produces, so that an object survives the round trip.
 */
public interface IExportableBean {
	
	/** Returns the XML representation of the current object. */
	public String toXml();

	/** Reconstructs the current object from its associated XML stream. */
	public void fromXml(String xml);
}
