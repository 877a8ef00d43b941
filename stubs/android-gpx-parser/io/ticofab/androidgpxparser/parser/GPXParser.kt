// Stand-in for android-gpx-parser (io.ticofab.androidgpxparser:parser, not served): reads the tracks of a GPX file.
package io.ticofab.androidgpxparser.parser

import android.util.Xml
import io.ticofab.androidgpxparser.parser.domain.Gpx
import io.ticofab.androidgpxparser.parser.domain.Track
import io.ticofab.androidgpxparser.parser.domain.TrackPoint
import io.ticofab.androidgpxparser.parser.domain.TrackSegment
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.InputStream

class GPXParser {
    @Throws(XmlPullParserException::class, IOException::class)
    fun parse(input: InputStream): Gpx {
        val parser = Xml.newPullParser().apply { setInput(input, null) }
        val tracks = mutableListOf<Track>()
        val segments = mutableListOf<TrackSegment>()
        val points = mutableListOf<TrackPoint>()
        var name: String? = null
        // Only track names and point coordinates are read here; the library's parser also reads
        // waypoints, routes, metadata and each point's elevation and time.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) when (parser.name) {
                "name" -> if (parser.depth == 3) name = parser.nextText()
                "trkpt" -> points += TrackPoint(parser.getAttributeValue(null, "lat").toDouble(), parser.getAttributeValue(null, "lon").toDouble())
            } else if (parser.eventType == XmlPullParser.END_TAG) when (parser.name) {
                "trkseg" -> segments += TrackSegment(points.toList()).also { points.clear() }
                "trk" -> tracks += Track(name, segments.toList()).also { segments.clear(); name = null }
            }
        }
        return Gpx(tracks)
    }
}
