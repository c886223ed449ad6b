/*
 * Shared static helpers for unit conversion, map geometry and Android sharing. The apply methods
 * turn a value in the unit chosen in main's settings into a base unit (meters, square meters,
 * millimeters, lph), and _formatmeasure and _convertareaunit turn a base value back into a named
 * unit. The geometry helpers turn latitude and longitude into UTM text, into meter offsets from an
 * origin and back, and into Mercator x and y. The rest build share intents and query the package
 * manager through reflection. _process_globals must run before _formatutm, because it creates the
 * shared navigator.
 */
package b4a.agroid_plus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.gps.LocationWrapper;

import derez.libs.Navigation;

public class mysubs {
	/**
	 * Instance through which the static methods reach the page references; the apply methods read
	 * their unit strings from its _main field, so that field must be set before they are called.
	 */
	private static mysubs mostCurrent = new mysubs();
	/**
	 * Created by _process_globals and used by _formatutm; it stays null until that runs.
	 */
	public static Navigation navigator = null;
	
public Common __c = null;
/**
 * Of these references, only _main is read here, for its unit-setting strings; none of them is
 * assigned in this class.
 */
public main _main = null;
public areapage _areapage = null;
public mappage _mappage = null;
public osmap _osmap = null;
public satview _satview = null;
public picpage _picpage = null;
public campage _campage = null;
public mappicpage _mappicpage = null;
/**
 * Record of a string, a location and two long values; Initialize must be called to mark it
 * initialized and to replace the null and zero defaults with an empty string and a new
 * LocationWrapper.
 */
public static class _postcol {
public boolean IsInitialized;
public String Tipo;
public LocationWrapper Loca;
public long Row;
public long Post;
public void Initialize() {
IsInitialized = true;
Tipo = "";
Loca = new LocationWrapper();
Row = 0L;
Post = 0L;
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
}}
/**
 * Record of a note, a location and a picture string; Initialize sets the strings to empty and
 * creates the LocationWrapper.
 */
public static class _gpscol {
public boolean IsInitialized;
public String Note;
public LocationWrapper Loca;
public String pic;
public void Initialize() {
IsInitialized = true;
Note = "";
Loca = new LocationWrapper();
pic = "";
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
}}

/**
 * This class is used only through its static methods, so asking for an instance always throws.
 */
public static Object getObject() {
		 throw new RuntimeException("Code module does not support this method.");
}
/**
 * Returns an empty string, as the other subs here do, and must run before _formatutm.
 */
public static String  _process_globals() throws Exception{
navigator = new Navigation() ;
 return "";
}
/**
 * Converts a fuel rate in the chosen unit to lph; for example, 10 gph gives 37.8541.
 */
public static double  _applyfuelunit(anywheresoftware.b4a.BA ba,double _number) throws Exception{
// switchObjectToInt returns -1 for a setting not in the list, so no case runs and the number is
// returned unchanged.
switch (BA.switchObjectToInt(mostCurrent._main._gstr_fu,"lph","gph")) {
case 0: {
_number = _number*1;
 break; }
case 1: {
_number = _number*3.78541;
 break; }
}
;
return _number;
}
/**
 * Converts a length in the chosen unit to meters; for example, 2 km gives 2000 and 3 miles gives
 * 4828.032.
 */
public static double  _applylengthunit(anywheresoftware.b4a.BA ba,double _number) throws Exception{
switch (BA.switchObjectToInt(mostCurrent._main._gstr_lu,"m","km","feet","yards","miles","wa")) {
case 0: {
_number = _number*1;
 break; }
case 1: {
_number = _number*1000;
 break; }
case 2: {
_number = _number*0.3048;
 break; }
case 3: {
_number = _number*0.9144;
 break; }
case 4: {
_number = _number*1609.344;
 break; }
case 5: {
_number = _number*2;
 break; }
}
;
return _number;
}
/**
 * Converts a thickness to millimeters; for example, 2 in gives 50.8.
 */
public static double  _applythicknessunit(anywheresoftware.b4a.BA ba,double _number) throws Exception{
switch (BA.switchObjectToInt(mostCurrent._main._gstr_pu,"mm","in")) {
case 0: {
_number = _number*1;
 break; }
case 1: {
_number = _number*25.4;
 break; }
}
;
return _number;
}
/**
 * Converts an area to square meters; the squared units reuse the linear factors twice, so 1 ft2
 * gives 0.3048 × 0.3048 = 0.09290304.
 */
public static double  _applyareaunit(anywheresoftware.b4a.BA ba,double _number) throws Exception{
switch (BA.switchObjectToInt(mostCurrent._main._gstr_au,"m2","km2","ft2","yd2","mi2","wa","acres","ha","rai","ngan","wa2")) {
case 0: {
_number = _number*1;
 break; }
case 1: {
_number = _number*1000*1000;
 break; }
case 2: {
_number = _number*0.3048*0.3048;
 break; }
case 3: {
_number = _number*0.9144*0.9144;
 break; }
case 4: {
_number = _number*1609.344*1609.344;
 break; }
case 5: {
_number = _number*2;
 break; }
case 6: {
_number = _number*4046.8564224;
 break; }
case 7: {
_number = _number*10000;
 break; }
case 8: {
_number = _number*1600;
 break; }
case 9: {
_number = _number*400;
 break; }
case 10: {
_number = _number*4;
 break; }
}
;
return _number;
}
/**
 * Formats a position as two CRLF-terminated lines, easting and northing first and then the zone.
 */
public static String  _formatutm(anywheresoftware.b4a.BA ba,double _lat,double _lon) throws Exception{
double[] _result = null;
String _result2 = "";
// ellipsoid semi-major axis and flattening; result holds easting, northing, zone number and zone letter code
_result = navigator.LatLonToUTM(6378137,0.0033528106643315515,_lat,_lon);
// NumberFormat2 with one fraction digit minimum and maximum and no grouping gives text such as "E
// 500000.0 N 0.0".
_result2 = "E "+mostCurrent.__c.NumberFormat2(_result[(int) (0)],(int) (0),(int) (1),(int) (1),mostCurrent.__c.False)+" N "+mostCurrent.__c.NumberFormat2(_result[(int) (1)],(int) (0),(int) (1),(int) (1),mostCurrent.__c.False)+anywheresoftware.b4a.keywords.Common.CRLF;
// The fourth result element is a character code, so it is cast to int and turned into the zone
// letter.
_result2 = _result2+"Zone "+BA.NumberToString(_result[(int) (2)])+" "+anywheresoftware.b4a.keywords.Common.Chr((int) (_result[(int) (3)]))+anywheresoftware.b4a.keywords.Common.CRLF;
return _result2;
}
public static double  _latdegreestometers(anywheresoftware.b4a.BA ba,double _latdeg,double _origin) throws Exception{
// meters per degree on a circle with the equatorial radius
return (_latdeg-_origin)*111319.49079327358;
}
/**
 * Inverse of _latdegreestometers; for example, 111319.49 meters from origin 10 gives about 11
 * degrees.
 */
public static double  _latmeterstodegrees(anywheresoftware.b4a.BA ba,double _latmeters,double _origin) throws Exception{
return _latmeters/111319.49079327358+_origin;
}
/**
 * Divides by the meters in one degree of longitude at the given latitude, so the same meter offset
 * spans more degrees toward the poles.
 */
public static double  _lonmeterstodegrees(anywheresoftware.b4a.BA ba,double _lonmeters,double _origin,double _lat) throws Exception{
return _lonmeters/_londegreestometers(ba,1,0,_lat)+_origin;
}
/**
 * At latitude 0 one degree is 111319.49 m; at latitude 60, cos is 0.5 and the divisor is sqrt(1 −
 * 0.00669438 × 0.75) ≈ 0.99749, giving about 55800 m.
 */
public static double  _londegreestometers(anywheresoftware.b4a.BA ba,double _londeg,double _origin,double _lat) throws Exception{
// scaled by the ellipsoid's prime vertical radius (squared eccentricity 0.00669438)
return (_londeg-_origin)*111319.49079327358*anywheresoftware.b4a.keywords.Common.Cos(anywheresoftware.b4a.keywords.Common.PI*_lat/(double)180)/anywheresoftware.b4a.keywords.Common.Power(1-0.00669438*(anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.Sin(anywheresoftware.b4a.keywords.Common.PI*_lat/(double)180),2)),0.5);
}
/**
 * Same as _londegreestometers but without the ellipsoid divisor; at latitude 60 one degree gives
 * about 55660 m.
 */
public static double  _londegreestometersspherical(anywheresoftware.b4a.BA ba,double _londeg,double _origin,double _lat) throws Exception{
return (_londeg-_origin)*111319.49079327358*anywheresoftware.b4a.keywords.Common.Cos(anywheresoftware.b4a.keywords.Common.PI*_lat/(double)180);
}
/**
 * Multiplies longitude in radians by the equatorial radius; 180 degrees gives about 20037508 m.
 */
public static double  _merc_x(anywheresoftware.b4a.BA ba,double _lon) throws Exception{
return 6378137.0*_deg_rad(ba,_lon);
}
public static double  _merc_y(anywheresoftware.b4a.BA ba,double _lat) throws Exception{
double _temp = 0;
double _es = 0;
double _eccent = 0;
double _phi = 0;
double _sinphi = 0;
double _ts = 0;
double _ts1 = 0;
double _eccnth = 0;
double _con = 0;
double _halfpi = 0;
double _hsphi = 0;
_halfpi = anywheresoftware.b4a.keywords.Common.PI*0.5;
// Clamped to ±89.5 because at ±90 the tangent below reaches zero and its logarithm is undefined.
if (_lat>89.5) { 
_lat = 89.5;
 };
if (_lat<-89.5) { 
_lat = -89.5;
 };
// the eccentricity evaluates to zero, so this is the spherical Mercator northing
_temp = 6378137.0/6378137.0;
_es = 1.0-anywheresoftware.b4a.keywords.Common.Power(_temp,2);
_eccent = anywheresoftware.b4a.keywords.Common.Power(_es,0.5);
_phi = _deg_rad(ba,_lat);
_sinphi = anywheresoftware.b4a.keywords.Common.Sin(_phi);
_con = _eccent*_sinphi;
_eccnth = .5*_eccent;
_hsphi = _halfpi-_phi;
_ts1 = anywheresoftware.b4a.keywords.Common.Tan(.5*_hsphi);
_temp = (1.0-_con)/(1.0+_con);
_ts = (_ts1/anywheresoftware.b4a.keywords.Common.Power(_temp,_eccnth));
// With the eccentricity at zero, the Power divisor is 1, so y = −R·ln(tan((π/2 − φ)/2)); latitude
// 0 gives 0, and the 89.5 limit gives about 3.47e7 m.
return 0-6378137.0*anywheresoftware.b4a.keywords.Common.Logarithm(_ts,anywheresoftware.b4a.keywords.Common.E);
}
public static double  _deg_rad(anywheresoftware.b4a.BA ba,double _deg) throws Exception{
return anywheresoftware.b4a.keywords.Common.PI*_deg/(double)180;
}
/**
 * Plain Euclidean distance between two points in the same planar units, for example Mercator
 * meters.
 */
public static double  _distance2d(anywheresoftware.b4a.BA ba,double _x1,double _y1,double _x2,double _y2) throws Exception{
return anywheresoftware.b4a.keywords.Common.Power((anywheresoftware.b4a.keywords.Common.Power(_x1-_x2,2)+anywheresoftware.b4a.keywords.Common.Power(_y1-_y2,2)),0.5);
}
/**
 * Asks the package manager whether the device reports the named system feature and returns its
 * boolean answer.
 */
public static boolean  _hasfeature(anywheresoftware.b4a.BA ba,String _featurename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Uses the process-level BA when one exists, otherwise the given one, to get the context.
_r.Target = (Object)(_r.GetContext(ba.processBA != null ? ba.processBA : ba));
_r.Target = _r.RunMethod("getPackageManager");
return BA.ObjectToBoolean(_r.RunMethod2("hasSystemFeature",_featurename,"java.lang.String"));
}
/**
 * Opens a chooser titled "Send to" with a plain-text send intent that carries a fixed recipient,
 * the given body and a fixed subject.
 */
public static String  _sendsupportemail(anywheresoftware.b4a.BA ba,String _text) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize("android.intent.action.SEND","");
_ii.SetType("text/plain");
_ii.PutExtra("android.intent.extra.EMAIL","support@vendor.example");
_ii.PutExtra("android.intent.extra.TEXT",(Object)(_text));
_ii.PutExtra("android.intent.extra.SUBJECT",(Object)("AgroidPlus"));
_ii.WrapAsIntentChooser("Send to");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_ii.getObject()));
return "";
}
/**
 * Sends the database file as a binary attachment, with an empty recipient, the given text and the
 * file name as subject.
 */
public static String  _sharedatabasefile(anywheresoftware.b4a.BA ba,String _text) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize("android.intent.action.SEND","");
_ii.SetType("application/octet-stream");
_ii.PutExtra("android.intent.extra.EMAIL","");
_ii.PutExtra("android.intent.extra.TEXT",(Object)(_text));
_ii.PutExtra("android.intent.extra.SUBJECT",(Object)("agrdb.jet"));
_ii.PutExtra("android.intent.extra.STREAM",_parseuri(ba,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"agrdb.jet")));
_ii.WrapAsIntentChooser("Send to");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_ii.getObject()));
return "";
}
/**
 * Like _sendsupportemail, but with no recipient and a chooser titled "Share".
 */
public static String  _sharetext(anywheresoftware.b4a.BA ba,String _text) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize("android.intent.action.SEND","");
_ii.SetType("text/plain");
_ii.PutExtra("android.intent.extra.TEXT",(Object)(_text));
_ii.PutExtra("android.intent.extra.SUBJECT",(Object)("AgroidPlus"));
_ii.WrapAsIntentChooser("Share");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_ii.getObject()));
return "";
}
/**
 * Calls android.net.Uri.parse through reflection and returns the resulting Uri as an Object.
 */
public static Object  _parseuri(anywheresoftware.b4a.BA ba,String _path) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
return _r.RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_path)},new String[]{"java.lang.String"});
}
/**
 * Converts a base-unit value into the named unit by dividing by that unit's factor, and returns it
 * as text.
 */
public static String  _formatmeasure(anywheresoftware.b4a.BA ba,double _number,String _unit) throws Exception{
// base units ("m", "m2", "mm", "lph", "lit") and unknown units are left unchanged
if ((_unit).equals("in")) { 
_number = _number/25.4;}
else if((_unit).equals("gph")) { 
_number = _number/3.78541;}
else if((_unit).equals("gal")) { 
_number = _number/3.78541;}
else if((_unit).equals("m3")) { 
_number = _number/1000;}
else if((_unit).equals("km")) { 
_number = _number/1000;}
else if((_unit).equals("feet")) { 
_number = _number/0.3048;}
else if((_unit).equals("yards")) { 
_number = _number/0.9144;}
else if((_unit).equals("miles")) { 
_number = _number/1609.344;}
else if((_unit).equals("wa")) { 
_number = _number/2;}
else if((_unit).equals("km2")) { 
_number = _number/1000000;}
else if((_unit).equals("ha")) { 
_number = _number/10000;}
else if((_unit).equals("ft2")) { 
_number = _number/0.09290304;}
else if((_unit).equals("yd2")) { 
_number = _number/0.83612736;}
else if((_unit).equals("mi2")) { 
_number = _number/2589988.110336;}
else if((_unit).equals("acres")) { 
_number = _number/4046.8564224;}
else if((_unit).equals("rai")) { 
_number = _number/1600;}
else if((_unit).equals("ngan")) { 
_number = _number/400;}
else if((_unit).equals("wa2")) { 
_number = _number/4;};
// Up to four fraction digits and no grouping; for example, 1 m as "feet" gives 3.2808 and
// 4046.8564224 m2 as "acres" gives 1.
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_number,(int) (0),(int) (4),(int) (0),anywheresoftware.b4a.keywords.Common.False);
}
/**
 * Same divisions as _formatmeasure for lengths and areas, but returns the number unformatted and
 * has no cases for "in", "gph", "gal" or "m3"; for example, 25000 m2 as "ha" gives 2.5.
 */
public static double  _convertareaunit(anywheresoftware.b4a.BA ba,double _number,String _unit) throws Exception{
// base units ("m", "m2") and unknown units are left unchanged
if ((_unit).equals("km")) { 
_number = _number/1000;}
else if((_unit).equals("feet")) { 
_number = _number/0.3048;}
else if((_unit).equals("yards")) { 
_number = _number/0.9144;}
else if((_unit).equals("miles")) { 
_number = _number/1609.344;}
else if((_unit).equals("wa")) { 
_number = _number/2;}
else if((_unit).equals("km2")) { 
_number = _number/1000000;}
else if((_unit).equals("ha")) { 
_number = _number/10000;}
else if((_unit).equals("ft2")) { 
_number = _number/0.09290304;}
else if((_unit).equals("yd2")) { 
_number = _number/0.83612736;}
else if((_unit).equals("mi2")) { 
_number = _number/2589988.110336;}
else if((_unit).equals("acres")) { 
_number = _number/4046.8564224;}
else if((_unit).equals("rai")) { 
_number = _number/1600;}
else if((_unit).equals("ngan")) { 
_number = _number/400;}
else if((_unit).equals("wa2")) { 
_number = _number/4;};
return _number;
}

  
}
