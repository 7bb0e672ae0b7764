// Stand-in of the EJS runtime (not the original library): the video capture tool. Video capture is
// not rebuilt; a simulation only keeps this object.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
