#!/usr/bin/env bash
# Runs at generate-sources (pom.xml): 1) the source tree that is compiled: src/main/java less the
# files listed in tools/excluded/*.txt (one path a line, then "# why"); 2) protobuf classes from
# src/main/proto; 3) R classes and the resource apk from src/main/res, src/main/assets and the AARs.
set -euo pipefail
G=target/generated-sources; T=target/aapt; A=aars/target/aar
rm -rf $G/src-main $G/proto $G/r; mkdir -p $G/src-main $G/proto $G/r $T/fw/res/values

cat tools/excluded/*.txt 2>/dev/null | sed 's/#.*//; s/[[:space:]]*$//' | grep . | sort -u > $T/excluded || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./#src/main/java/#') | sort \
  | comm -23 - $T/excluded | while read -r f; do
    d=$G/src-main/${f#src/main/java/}; mkdir -p "$(dirname "$d")"; ln -s "$PWD/$f" "$d"; done

if ls src/main/proto/*.proto >/dev/null 2>&1; then
  protoc -Isrc/main/proto --java_out=$G/proto src/main/proto/*.proto
fi

printf '<manifest package="android"/>' > $T/fw/AndroidManifest.xml
printf '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $T/fw/res/values/public.xml
aapt package -f -x -M $T/fw/AndroidManifest.xml -S $T/fw/res -F $T/fw-extra.apk
S=""; for d in $A/*/res; do S="$S -S $d"; done
P=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $A/*/AndroidManifest.xml | sort -u | paste -sd:)
OWN=com.syvetor.answer:com.syvetor.basis:com.syvetor.syhsdk:com.talratra.guang:com.talratra.guang.base:com.talratra.guang.adsource.baidusource:com.talratra.guang.adsource.csjsource:com.talratra.guang.adsource.kuaishousource
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -I $T/fw-extra.apk \
  --extra-packages "$OWN:$P" -J $G/r -F $T/resources.ap_ 2> $T/aapt.log || { cat $T/aapt.log; exit 1; }
