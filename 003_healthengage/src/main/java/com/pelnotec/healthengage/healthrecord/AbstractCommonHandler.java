/*
 * Base SAX handler whose subclasses expose parsed records through getResultList.
 */
package com.pelnotec.healthengage.healthrecord;

import java.util.List;

import org.xml.sax.HandlerBase;

public abstract class AbstractCommonHandler extends HandlerBase {

    public abstract List getResultList();
}
