package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

//*****************************************************************
//*
//*  GraphSubPanel_Z07 --
//*
//*  This class is used to setup configuration of chart options
//*
//*  To use this class, put the following codes:
//*
//*  import com.pelnotec.healthengage.comm.PanelEvent;
//*  import com.pelnotec.healthengage.depression.GraphSubPanel_Z07;
//*  ......
//*  GraphSubPanel_Z07 TESTGP = new GraphSubPanel_Z07();
//*  ......
//*  TESTGP.init();
//*
//*  If you need this class to interact with other panels, then use
//*  the constructor taking the parent panel:
//*
//*    GraphSubPanel_Z07 TESTGP = new GraphSubPanel_Z07(this);
//*
//*  To display the panel:  ( all other panels have the same method)
//*
//*  TESTGP.setVisible(false);
//*  TESTGP.setVisible(true);
//*
//*****************************************************************

public class GraphSubPanel_Z07 extends JPanel
{
    //*****************************************************************
    //*
    //*  init() --  nothing to reset for this panel
    //*
    //*****************************************************************
    public void init() 
    {
    }
    //*****************************************************************
    //*
    //*  GraphSubPanel_Z07() --
    //*
    //*****************************************************************
    public GraphSubPanel_Z07()
    {
        // Absolute layout: each child is placed with setBounds, and the panel reports a fixed
        // 278x258 preferred size.
        setLayout(null);
        setBackground(new java.awt.Color(224,233,244));
        setSize(278,258);
        JLabel1.setText("Select sleep chart options:");
        add(JLabel1);
        JLabel1.setForeground(java.awt.Color.black);
        JLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(10,5,250,18);
        JLabel8.setText("jlabel");
        JLabel8.setOpaque(true);
        add(JLabel8);
        JLabel8.setBackground(java.awt.Color.gray);
        JLabel8.setForeground(java.awt.Color.gray);
        // This one-pixel-high opaque gray label is drawn as a separator line.
        JLabel8.setBounds(10,28,250,1);
        JLabel2.setText("Please select a date range to generate this chart.");
        add(JLabel2);
        JLabel2.setForeground(java.awt.Color.black);
        JLabel2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        JLabel2.setBounds(10,34,268,18);
    }
    //*****************************************************************
    //*
    //*  GraphSubPanel_Z07 --
    //*  this constructor is used to bind parent panel inside
    //*  parent panel uses this constructor:
    //*  GraphSubPanel_Z07 TESTGP = new GraphSubPanel_Z07(this);
    //*
    //*****************************************************************
    public GraphSubPanel_Z07(PanelEvent OwnerPE)
    {
        // This runs the layout setup first, then records the owner.
        this();  //call default constructor
        pe = OwnerPE;  //initialize reference to parent panel
    }
    //*****************************************************************
    //*
    //*  Reference to the parent panel
    //* 
    //*****************************************************************
    private PanelEvent pe;

    //*****************************************************************
    //*
    //*  This function is only needed when needs to get values from config panel
    //*
    //*****************************************************************
    public boolean setSessionValue()
    {
        // This panel has no options to check. setSessionValue always succeeds, and the warning
        // object is never shown.
        Warning W = new Warning();
        
        // The result is always true, so any caller's validation step passes without changing
        // SessionStore.
        return true;
    }
    //*****************************************************************
    //*
    //*  getPreferredSize() -- preferred size of this panel
    //*
    //*****************************************************************
    public Dimension getPreferredSize() 
    {
        return new Dimension(278,258);
    }

    
    JLabel JLabel1 = new JLabel();
    JLabel JLabel8 = new JLabel();
    JLabel JLabel2 = new JLabel();

}
