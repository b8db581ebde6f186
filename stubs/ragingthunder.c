/* Stand-in for the game's engine and renderer libragingthunder, which cannot be had: it draws
 * nothing and logs each call to engine.log in the folder that FuseOnCreate receives. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static char log_path[4096];

static void say(const char *format, ...)
{
	va_list args;
	FILE *f = fopen(log_path, "a");
	if(!f) return;
	va_start(args, format);
	vfprintf(f, format, args);
	va_end(args);
	fputc('\n', f);
	fclose(f);
}

#define NATIVE(type, cls, name) JNIEXPORT type JNICALL Java_com_lorvibex_fuse_##cls##_##name(JNIEnv *env, jclass c

NATIVE(jint, Fuse, FuseOnCreate), jobject app, jstring apk_path, jstring internal_files_path)
{
	const char *apk = (*env)->GetStringUTFChars(env, apk_path, 0);
	const char *files = (*env)->GetStringUTFChars(env, internal_files_path, 0);
	snprintf(log_path, sizeof log_path, "%sengine.log", files);
	say("FuseOnCreate %s %s", apk, files);
	(*env)->ReleaseStringUTFChars(env, apk_path, apk);
	(*env)->ReleaseStringUTFChars(env, internal_files_path, files);
	jmethodID test = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, app), "JNITest", "(I)Z");
	say("JNITest %s", (*env)->CallBooleanMethod(env, app, test, 1) ? "true" : "false");
	return 0;
}
NATIVE(void, Fuse, FuseOnPause)) { say("FuseOnPause"); }
NATIVE(void, Fuse, FuseOnResume)) { say("FuseOnResume"); }
NATIVE(void, Fuse, FuseOnLeave)) { say("FuseOnLeave"); }
NATIVE(void, Fuse, FuseOnTouch), jint eventid, jfloat x, jfloat y) { say("FuseOnTouch %d %g %g", eventid, x, y); }
NATIVE(void, Fuse, FuseOnInput), jint keycode, jint event) { say("FuseOnInput %d %d", keycode, event); }
NATIVE(void, Fuse, FuseOnEvent), jint eventclass, jint p1, jint p2, jint p3) { say("FuseOnEvent %d %d %d %d", eventclass, p1, p2, p3); }
NATIVE(void, FuseGLSurfaceView, FuseOnSurfaceChanged), jint width, jint height) { say("FuseOnSurfaceChanged %d %d", width, height); }
NATIVE(void, FuseGLSurfaceView, FuseOnDrawFrame)) { say("FuseOnDrawFrame"); }
