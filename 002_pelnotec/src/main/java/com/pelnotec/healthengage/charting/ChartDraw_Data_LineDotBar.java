/*
 * Maps a series of (x, y) value pairs onto pixel positions and paints them with Java2D as dots,
 * bars, connecting lines and filled areas. setDataSource converts the points at once, using the
 * chart size and scales current at that moment, so those must be set first; later changes leave
 * existing points untouched. draw then walks the converted points in order, carrying the previous
 * point forward to join segments.
 */
package com.pelnotec.healthengage.charting;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.Vector;

import org.apache.log4j.Logger;

public class ChartDraw_Data_LineDotBar
{
	private static Logger logger = Logger.getLogger(ChartDraw_Data_LineDotBar.class);

	public int ChartWidth;
	public int ChartHeight;

	private Color Color_BackGround;
	private Color Color_Line;
	private Color Color_Dot;
	private Color Color_Bar;
	private Color Color_Area;

	private int DotRadius = 3;
	private int BarWidth = 4;

	private boolean drawLine;
	private boolean drawDot;
	private boolean drawBar;
	private boolean drawArea;
	private int AreaBaseY;
	private double Scale_X_Low;
	private double Scale_X_High;
	private double Scale_Y_Low;
	private double Scale_Y_High;

	private Vector DataSource;


	private Vector DataPointVector;

	/**
	 * The range low..high is stretched across 0..ChartWidth, with low at the left edge.
	 */
	public void setScale_X(final double low, final double high)
	{
		this.Scale_X_Low = low;
		this.Scale_X_High = high;
	}

	public void setScale_Y(final double low, final double high)
	{
		this.Scale_Y_Low = low;
		this.Scale_Y_High = high;
	}

	/**
	 * A null vector is ignored, so the earlier data and points stay. Each element must be a
	 * double[] holding x at index 0 and y at index 1.
	 */
	public void setDataSource(final Vector V)
	{
		if(V == null)
		{
			return;
		}
		this.DataSource = V;
		this.processDataSource();
	}

	public void setChartSize(final int width, final int height)
	{
		this.ChartWidth = width;
		this.ChartHeight = height;
		// Resets the area base to the bottom edge, so setAreaBaseY must be called after this to
		// take effect.
		this.AreaBaseY = this.ChartHeight;
	}

	public void setColor_BackGround(final Color C)
	{
		if(C != null)
		{
			this.Color_BackGround = C;
		}
	}

	public void setColor_Line(final Color C)
	{
		if(C != null)
		{
			this.Color_Line = C;
		}
	}

	public void setColor_Bar(final Color C)
	{
		if(C != null)
		{
			this.Color_Bar = C;
		}
	}

	public void setColor_Area(final Color C)
	{
		if(C != null)
		{
			this.Color_Area = C;
		}
	}

	public void setColor_Dot(final Color C)
	{
		if(C != null)
		{
			this.Color_Dot = C;
		}
	}

	public void setDrawLine(final boolean b)
	{
		this.drawLine = b;
	}

	public void setDrawDot(final boolean b)
	{
		this.drawDot = b;
	}

	public void setDrawBar(final boolean b)
	{
		this.drawBar = b;
	}

	public void setDrawArea(final boolean b)
	{
		this.drawArea = b;
	}

	public void setAreaBaseY(final double d)
	{
		// Uses the same y mapping as the points. For example, height 200, scale 0..100 and d=25
		// give 200*75/100 = 150.
		this.AreaBaseY = (int) Math.round((this.ChartHeight * (this.Scale_Y_High - d))
				/ (this.Scale_Y_High - this.Scale_Y_Low));
	}

	// Converts the data values into pixel points; y values above the scale are clamped to the top
	private void processDataSource()
	{
		Point tempPoint = null;
		double[] tempArray = null;
		this.DataPointVector = new Vector();
		for(int i = 0; i < this.DataSource.size(); i++)
		{
			tempArray = (double[]) this.DataSource.elementAt(i);
			double a = tempArray[0];
			// For example, width 400, scale 0..10 and a=2.5 give 400*2.5/10 = 100.
			final int x = (int) Math.round((this.ChartWidth * (a - this.Scale_X_Low))
					/ (this.Scale_X_High - this.Scale_X_Low));
			double b = tempArray[1];
			if(b > this.Scale_Y_High)
			{
				b = this.Scale_Y_High;
			}
			// Pixel rows grow downward, so the value is measured up from the bottom edge. For
			// example, height 200, scale 0..100 and b=75 give 200 - 150 = 50.
			final int y = this.ChartHeight - (int) Math.round(((1.0 * this.ChartHeight) * (b - this.Scale_Y_Low))
					/ (this.Scale_Y_High - this.Scale_Y_Low));
			tempPoint = new Point(Math.round(x), Math.round(y));
			this.DataPointVector.addElement(tempPoint);
		}
	}

	public void draw(final Graphics g)
	{
		int previousX = 0;
		int previousY = 0;
		Point tempPoint = null;
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(Color.black);
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Layers are painted per point in the order dot, bar, line, area, so an area polygon
		// paints over that point's dot and bar.
		for(int i = 0; i < this.DataPointVector.size(); i++)
		{
			tempPoint = (Point) this.DataPointVector.elementAt(i);
			if(this.drawDot)
			{
				g.setColor(this.Color_Dot);
				g.fillOval(tempPoint.x - this.DotRadius, tempPoint.y - this.DotRadius, this.DotRadius * 2,
						this.DotRadius * 2);
			}
			if(this.drawBar)
			{
				g.setColor(this.Color_Bar);
				// The bar runs from the point down to the chart's bottom edge, not to AreaBaseY,
				// and is centred with BarWidth/2 pixels on each side.
				g.fillRect(tempPoint.x - (this.BarWidth / 2), tempPoint.y, this.BarWidth, this.ChartHeight - tempPoint.y);
			}
			if(this.drawLine)
			{
				if(i > 0)
				{
					g.setColor(this.Color_Line);
					// Each segment joins back to the previous point, so the first point only seeds
					// previousX and previousY.
					g.drawLine(tempPoint.x, tempPoint.y, previousX, previousY);
				}
			}
			if(this.drawArea)
			{
				g.setColor(this.Color_Area);
				if(i > 0)
				{
					// Builds a quadrilateral under the segment, closed down to AreaBaseY at both
					// ends.
					final int[] x_Array =
					{ previousX, previousX, tempPoint.x, tempPoint.x };
					final int[] y_Array =
					{ this.AreaBaseY, previousY, tempPoint.y, this.AreaBaseY };
					g.fillPolygon(x_Array, y_Array, 4);
				}
				// A single point has no neighbour, so its area is drawn as a bar-wide block
				if(this.DataPointVector.size() == 1)
				{
					final int[] x_Array =
					{ tempPoint.x - (this.BarWidth / 2), tempPoint.x - (this.BarWidth / 2),
							tempPoint.x + (this.BarWidth / 2), tempPoint.x + (this.BarWidth / 2) };
					final int[] y_Array =
					{ this.AreaBaseY, tempPoint.y, tempPoint.y, this.AreaBaseY };
					g.fillPolygon(x_Array, y_Array, 4);
				}
			}
			previousX = tempPoint.x;
			previousY = tempPoint.y;
		}
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	}

}
