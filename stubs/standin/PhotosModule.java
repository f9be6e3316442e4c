// Part of the content stand-in (see ContentServer): photo albums, an album's photos and photo
// search (as NewsModule answers them, with an album's photos as its items), in the XML that
// AlbumsXmlParser, PhotosXmlParser and AlbumXmlParser read, and
// the images: /image/<rrggbb>.png?w=&h= is a PNG of that solid colour, made on request.
package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class PhotosModule extends NewsModule {
	PhotosModule(JSONObject content) throws JSONException {
		super(content, null, "album", "albums");
	}

	/** The URL of the image of colour (rrggbb) at w x h pixels. */
	static String image(String colour, int w, int h) {
		return "http://localhost:" + ContentServer.PORT + "/photos/image/" + colour + ".png?w=" + w + "&h=" + h;
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		if (request.path.matches("/image/[0-9a-fA-F]{6}\\.png"))
			return png(Integer.parseInt(request.path.substring(7, 13), 16), Integer.parseInt(request.query.getOrDefault("w", "320")),
					Integer.parseInt(request.query.getOrDefault("h", "240")));
		return super.answer(request);
	}

	@Override
	void item(StringBuilder xml, JSONObject photo) throws JSONException {
		xml.append("<item><title>").append(ContentServer.esc(photo.getString("title"))).append("</title><url>")
				.append(ContentServer.esc(image(photo.getString("color"), 320, 240))).append("</url><description>")
				.append(ContentServer.esc(photo.getString("description"))).append("</description><published>").append(photo.getString("published"))
				.append("</published><thumbnail_url>").append(ContentServer.esc(image(photo.getString("color"), 69, 69))).append("</thumbnail_url></item>");
	}

	/** A w x h PNG of one colour, as ISO-8859-1 text (ContentServer sends it byte for byte). */
	private static String png(int rgb, int w, int h) throws IOException {
		ByteArrayOutputStream rows = new ByteArrayOutputStream();
		for (int y = 0; y < h; y++) {
			rows.write(0);
			for (int x = 0; x < w; x++) {
				rows.write(rgb >> 16);
				rows.write(rgb >> 8);
				rows.write(rgb);
			}
		}
		ByteArrayOutputStream deflated = new ByteArrayOutputStream();
		DeflaterOutputStream out = new DeflaterOutputStream(deflated);
		out.write(rows.toByteArray());
		out.close();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
		chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
		chunk(png, "IDAT", deflated.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toString("ISO-8859-1");
	}

	private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes("ISO-8859-1"));
		crc.update(data);
		png.write(ByteBuffer.allocate(4).putInt(data.length).array());
		png.write(type.getBytes("ISO-8859-1"));
		png.write(data);
		png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
