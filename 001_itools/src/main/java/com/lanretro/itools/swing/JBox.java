/*
 * An AWT container laid out by a BoxLayout whose axis is exposed as the boxAxis property, X_AXIS
 * by default.
 */
package com.lanretro.itools.swing;

import javax.swing.BoxLayout;

import java.awt.Container;

//---------------------------------------------------------------------------
//---------------------------------------------------------------------------
public class JBox extends Container
{

    protected int m_Axis = BoxLayout.X_AXIS;

//---------------------------------------------------------------------------
    public JBox()
    {
        this( BoxLayout.X_AXIS );
    };

//---------------------------------------------------------------------------
    public JBox( int axis )
    {
        super();
        setBoxAxis( axis );

    };

//---------------------------------------------------------------------------
    public int getBoxAxis()
    {
        return m_Axis;
    }

//---------------------------------------------------------------------------
    public void setBoxAxis( int axis )
    {
        // A new BoxLayout is needed for each change because its axis is fixed when it is built.
        // The layout is set first, so an axis that BoxLayout rejects leaves m_Axis unchanged.
        setLayout( new BoxLayout( this, axis ) );
        m_Axis = axis;
    }

} //  End of class JBox
