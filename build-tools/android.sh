#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links the Android resources with aapt2 (see README).
# Usage: android.sh <framework-res.apk>; run by Maven in generate-sources, from the project root.
set -euo pipefail
FRAMEWORK=$1
T=target
PKG=com.dalsator.video_yygs
# Library classes that the project's own files replace
SKIP='xyz/doikki/videoplayer/player/AbstractPlayer* xyz/doikki/videoplayer/player/VideoView.class xyz/doikki/videoplayer/player/VideoView$* xyz/doikki/videocontroller/StandardVideoController* xyz/doikki/videocontroller/component/VodControlView* androidx/recyclerview/R.class androidx/recyclerview/R$* com/airbnb/lottie/animation/content/CompoundTrimPathContent*'
rm -rf $T/aar $T/res $T/generated-sources/r
mkdir -p $T/aar $T/res $T/classes $T/generated-sources/r
links=() packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qqo "$jar" -d $T/classes -x 'META-INF/*' $SKIP >/dev/null 2>&1 || [ $? = 11 ]; }
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $T/res/$name.zip
    links+=(-R $T/res/$name.zip)
  fi
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
done
# refresh-layout-kernel 2.0.5 was built against the support library: give its classes the androidx names
java build-tools/Jetify.java $T/classes/com/scwang
aapt2 compile --dir src/main/res -o $T/res/app.zip
# Stable ids: the committed R classes keep their values
perl -ne 'if (/static final class (\w+)/) { $t = $1 } elsif ($t ne "styleable" && /(\w+) = (\d+);/) {
  printf "'$PKG':%s/%s = 0x%08x\n", $t, $1, $2 }' \
  src/main/java/com/dalsator/video_yygs/R.java src/main/java/androidx/recyclerview/R.java | sort -u > $T/stable-ids.txt
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v "^$PKG$" | paste -sd: -)
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml "${links[@]}" $T/res/app.zip --auto-add-overlay \
  --extra-packages "$extra" --stable-ids $T/stable-ids.txt --java $T/generated-sources/r -o $T/resources.ap_
rm -f $T/generated-sources/r/com/dalsator/video_yygs/R.java $T/generated-sources/r/androidx/recyclerview/R.java
