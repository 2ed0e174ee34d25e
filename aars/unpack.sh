#!/usr/bin/env bash
# Unzips each AAR into aar/GROUP.ARTIFACT/, puts its classes (and libs/*.jar) into classes/
# (androidx.test's monitor into testlibs/), unpacks the plain jars too, and makes the AARs'
# values XML readable by Debian's older aapt.
set -e
mkdir -p aar classes testlibs
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar); d=aar/$n; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  out=classes; [ "$n" = androidx.test.monitor ] && out=testlibs
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  for x in "$d"/res/values*/*.xml; do [ -f "$x" ] && sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' "$x"; done
done
for j in jar-files/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
rm -rf classes/META-INF/MANIFEST.MF classes/META-INF/*.SF classes/META-INF/*.RSA classes/META-INF/*.DSA classes/module-info.class classes/META-INF/versions
true
