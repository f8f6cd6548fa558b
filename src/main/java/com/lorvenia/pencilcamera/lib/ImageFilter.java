/*
 * Renders an NV21 camera frame as ARGB: a warm tint of its brightness, or dark strokes where
 * brightness changes, lightened by a tiled texture and optionally tinted with the frame's colour.
 * Apply writes only its own rows, so disjoint row bands can run on separate threads.
 */
package com.lorvenia.pencilcamera.lib;

import android.content.res.Resources;
import android.graphics.Color;

import java.io.DataInputStream;
import java.io.IOException;

public class ImageFilter {

	public final String name;
	private final int type, width, height, colour;
	private final byte[] texture;

	// Type 0: pencil strokes on a gray texture, in colour if colour is 1; type 2: red-orange.
	public ImageFilter(Resources res, String name, int type, int width, int height, int textureRes, int colour) {
		this.name = name;
		this.type = type;
		this.width = width;
		this.height = height;
		this.colour = colour;
		// Stays all zero when textureRes is 0, which gives solid strokes; width and height must be
		// positive, because Apply tiles the texture with them by modulo.
		texture = new byte[width * height];
		if (textureRes != 0) {
			try {
				DataInputStream in = new DataInputStream(res.openRawResource(textureRes));
				in.readFully(texture);
				in.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	// Draws rows fromRow to toRow (exclusive) of a w x h NV21 frame into argb.
	public void Apply(byte[] nv21, int w, int h, int fromRow, int toRow, int[] argb) {
		for (int y = fromRow; y < toRow; y++) {
			for (int x = 0; x < w; x++) {
				int i = y * w + x;
				int luma = nv21[i] & 0xff;
				if (type == 2) {
					argb[i] = Color.rgb(luma, luma * 9 / 16, luma / 4);
					continue;
				}
				// On the last column or row the pixel is its own neighbour, so that term is 0.
				int edge = Math.abs(luma - (nv21[x + 1 < w ? i + 1 : i] & 0xff))
						+ Math.abs(luma - (nv21[y + 1 < h ? i + w : i] & 0xff));
				int stroke = Math.min(255, edge * 4);
				// Texture lightens a stroke by at most half: stroke 255 over texel 255 gives 127,
				// and over texel 0 gives 0.
				int gray = 255 - stroke + stroke * (texture[y % height * width + x % width] & 0xff) / 512;
				int c = w * h + y / 2 * w + (x & ~1);
				// Chroma fades with lightness so the paper stays white, and colour 0 drops it
				// entirely.
				int v = colour * ((nv21[c] & 0xff) - 128) * (255 - gray) / 255;
				int u = colour * ((nv21[c + 1] & 0xff) - 128) * (255 - gray) / 255;
				argb[i] = Color.rgb(Clamp(gray + (359 * v >> 8)), Clamp(gray - (88 * u + 183 * v >> 8)),
						Clamp(gray + (454 * u >> 8)));
			}
		}
	}

	private static int Clamp(int c) {
		return Math.max(0, Math.min(255, c));
	}
}
