package com.pelnotec.healthengage.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnotec.healthengage.util.Warning;

import java.awt.Window;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * D7: a wrong licence key is refused with a message, and the installation stays on the trial.
 */
public class LicenseFrameTest
{
	@Test
	public void wrongKeyIsRefusedAndTheTrialGoesOn() throws Exception
	{
		ConstantsStore.AppID = "Depression3.0.0";
		AppInfoControl.CurrentAppInfo = new AppInfo();
		final LicenseFrame LF = new LicenseFrame();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				LF.JTextField1.setText("JSMITH01");
				LF.JTextField2.setText("1234");
				LF.JTextField3.setText("5678");
				LF.JTextField4.setText("9012");
				LF.JTextField5.setText("3456");
				LF.setVisible(true);
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				LF.JButton1.doClick();
			}
		});

		Warning W = null;
		for (int i = 0; i < 100 && W == null; i++)
		{
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof Warning && w.isShowing()) W = (Warning) w;
		}
		final Warning shown = W;
		final String[] message = new String[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				message[0] = ((JTextArea) shown.getContentPane().getComponent(0)).getText();
				shown.dispose();
			}
		});

		assertEquals("Your licence key is not correct! Please try again.", message[0]);
		assertEquals(0, AppInfoControl.CurrentAppInfo.getIsLicensed());
		assertEquals(0, AppInfoControl.CurrentAppInfo.getIsPDAEnabled());
		assertTrue(LF.isDisplayable());
		LF.dispose();
	}
}
