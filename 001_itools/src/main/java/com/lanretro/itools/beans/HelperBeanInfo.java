/*
 * Subclasses name the bean class and set placement values through the setters. getBeanDescriptor,
 * getIcon and getAdditionalBeanInfo read those fields when a builder introspects the bean. A value
 * left null is not written to the descriptor. modifyBeanDescriptor runs after the standard
 * entries, so a subclass can add entries or replace them.
 */
package com.lanretro.itools.beans;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

/**
 * Base of the itools BeanInfos: builds the bean descriptor with the builder's placement values
 * (library and toolbar folder, help key, container flag), gives the 16x16 icon by resource name,
 * and hands on the superclass' BeanInfo when asked to.
 */
public abstract class HelperBeanInfo extends SimpleBeanInfo {
    protected boolean inheritSuperBeanInfo;
    protected String componentLibraryFolder;
    protected String toolbarFolder;
    protected String winHelpKey;
    /**
     * A Boolean rather than a boolean, so that never calling setIsContainer leaves the isContainer
     * entry out of the descriptor.
     */
    protected Boolean isContainer;
    protected String colorIcon16x16Name;

    protected abstract Class getBeanClass();

    public void setInheritSuperBeanInfo(boolean inherit) {
        inheritSuperBeanInfo = inherit;
    }

    public void setComponentLibraryFolder(String folder) {
        componentLibraryFolder = folder;
    }

    public void setToolbarFolder(String folder) {
        toolbarFolder = folder;
    }

    public void setWinHelpKey(String key) {
        winHelpKey = key;
    }

    public void setIsContainer(boolean container) {
        isContainer = Boolean.valueOf(container);
    }

    public void set16x16ColorIconName(String name) {
        colorIcon16x16Name = name;
    }

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor descriptor = new BeanDescriptor(getBeanClass());
        if (componentLibraryFolder != null) {
            descriptor.setValue("ComponentLibraryFolder", componentLibraryFolder);
        }
        if (toolbarFolder != null) {
            descriptor.setValue("ToolbarFolder", toolbarFolder);
        }
        if (winHelpKey != null) {
            descriptor.setValue("WINHELP", winHelpKey);
        }
        if (isContainer != null) {
            descriptor.setValue("isContainer", isContainer);
        }
        modifyBeanDescriptor(descriptor);
        return descriptor;
    }

    /**
     * Lets a subclass add its own values to the bean descriptor.
     */
    protected void modifyBeanDescriptor(BeanDescriptor descriptor) {
    }

    public Image getIcon(int iconKind) {
        if (iconKind == BeanInfo.ICON_COLOR_16x16 && colorIcon16x16Name != null) {
            // loadImage looks up the name as a resource relative to this BeanInfo's class and
            // gives null if it is not found. Every other icon kind gets null.
            return loadImage(colorIcon16x16Name);
        }
        return null;
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Without the flag, or for a class with no superclass, no extra BeanInfo is offered. An
        // introspection failure likewise gives null rather than an error.
        if (!inheritSuperBeanInfo || getBeanClass().getSuperclass() == null) {
            return null;
        }
        try {
            return new BeanInfo[] {Introspector.getBeanInfo(getBeanClass().getSuperclass())};
        } catch (IntrospectionException e) {
            return null;
        }
    }
}
