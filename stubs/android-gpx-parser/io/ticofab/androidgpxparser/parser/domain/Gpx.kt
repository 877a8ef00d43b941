// Stand-in for android-gpx-parser (io.ticofab.androidgpxparser:parser, not served): a GPX file's tracks.
package io.ticofab.androidgpxparser.parser.domain

class Gpx(val tracks: List<Track>)

class Track(val trackName: String?, val trackSegments: List<TrackSegment>)

class TrackSegment(val trackPoints: List<TrackPoint>)

class TrackPoint(val latitude: Double, val longitude: Double)
