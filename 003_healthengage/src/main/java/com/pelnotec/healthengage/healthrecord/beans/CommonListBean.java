package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.IExportableBean;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.util.HelpTool;

/**
 * Wraps one free-text entry as an item element.
 */
public class CommonListBean extends FireObject implements IExportableBean, IHealthRecordConstants {

    private String entity;

    public CommonListBean() {
        super();
    }

    public CommonListBean(String entity) {
        this.entity = entity;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String string) {
        entity = string;
    }

    public String toXml() {
        StringBuffer sb = new StringBuffer();

        sb.append("<").append("item").append(">"); // start tag

        // The entity is inserted with no child tag, with '&' and '<' escaped. A null entity is
        // written as "null".
        sb.append(HelpTool.xmlEscape(entity));

        sb.append("</").append("item").append(">"); // end tag

        return sb.toString();
    }

    /**
     * The body is empty, so this method never fills the bean from XML.
     */
    public void fromXml(String xml) {

    }

}
